package app.ui.logging

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer
import app.ui.settings.body

/**
 * The bodies of the fixed slots that MealLogLambdas (the meal log form and its food picker) and
 * DormeToLambdas (the meal dashboard and its day cards) create once at class load. None captures a
 * value, which is what lets one instance serve every composition.
 */
object LogScreenLambdaBodies {
    /** Placeholder of the meal form's "what did you eat" field. */
    @JvmField
    val mealLambda4Content: @Composable () -> Unit = { Text(BristolBarDrawer.foodNamePlaceholder()) }

    /** Placeholder of the meal form's portion field. */
    @JvmField
    val mealLambda5Content: @Composable () -> Unit = { Text(BristolBarDrawer.amountPlaceholder()) }

    /** Placeholder of the food picker's search field (mealLambda8 is its leading icon). */
    @JvmField
    val mealLambda7Content: @Composable () -> Unit = { Text(Localizer.localize("搜索食物")) }

    /** The dashboard's line for a day with no meal logged. */
    @JvmField
    val symptomLambda5Content: @Composable () -> Unit = { MealDashboardSurfaceContent() }

    /** Title of a day card's remove-meal confirmation. */
    @JvmField
    val symptomLambda12Content: @Composable () -> Unit = { Text(Localizer.localize("删除这餐？")) }

    /** The 8 dp gap that closes the dashboard's list. */
    @JvmField
    val symptomLambda13Content: @Composable () -> Unit = { Spacer(Modifier.height(8.dp)) }
}

/** The meal form's "add food" label (MealLogLambdas.mealLambda2): the add icon and its words. */
object MealLogAddFoodLabel : Function2<Composer, Int, Unit> by body({
    MealLogAddFoodLabel()
})

/** The food picker sheet's drag handle (MealLogLambdas.mealLambda6). */
@OptIn(ExperimentalMaterial3Api::class)
object PlaybackJob : Function2<Composer, Int, Unit> by body({
    BottomSheetDefaults.DragHandle()
})

/** The meal dashboard's top bar title (DormeToLambdas.symptomLambda1). */
object AvatarInitial : Function2<Composer, Int, Unit> by body({
    Text(Localizer.localize("餐食总览"))
})

/** The meal dashboard's back arrow (DormeToLambdas.symptomLambda2). */
object AnimationStatus : Function2<Composer, Int, Unit> by body({
    Icon(Icons.AutoMirrored.Filled.ArrowBack, Localizer.localize("返回"))
})

/** The meal dashboard's add-meal button icon (DormeToLambdas.symptomLambda3). */
object AddFormFeatureRow : Function2<Composer, Int, Unit> by body({
    Icon(Icons.Filled.Add, Localizer.localize("记录餐食"))
})

/** Heading above the selected day's meals (DormeToLambdas.symptomLambda4). */
object DeleteFormHeaderRow : Function2<Composer, Int, Unit> by body({
    Text(Localizer.localize("当日餐食"), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
})

/** Heading of the meals-by-type card (DormeToLambdas.symptomLambda7). */
object AddFormScoreRow : Function2<Composer, Int, Unit> by body({
    Text(Localizer.localize("餐段分布"), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
})

/** Label of the button that opens the dashboard's full figures (DormeToLambdas.symptomLambda8). */
object AddFormDescriptionField : Function2<Composer, Int, Unit> by body({
    Text(Localizer.localize("查看详情"))
})

/** Icon of a day card's remove-meal confirmation (DormeToLambdas.symptomLambda9). */
object DeleteFormPrimaryAction : Function2<Composer, Int, Unit> by body({
    MealDashboardDeleteIcon()
})

/** The confirming word of a day card's remove-meal confirmation (DormeToLambdas.symptomLambda10). */
object DeleteActionTextLabel : Function2<Composer, Int, Unit> by body({
    Text(Localizer.localize("删除"))
})

/**
 * The cancelling word of a day card's remove-meal confirmation (DormeToLambdas.symptomLambda11),
 * drawn inside the rounded surface that TextButtonContent kind 5 makes the dismiss button.
 */
object ActionIconLambda : Function2<Composer, Int, Unit> by body({
    Text(
        Localizer.localize("取消"),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        style = MaterialTheme.typography.labelLarge,
        color = MaterialTheme.colorScheme.onSurface,
    )
})

