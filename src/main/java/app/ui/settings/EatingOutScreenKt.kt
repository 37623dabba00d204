/*
 * Renders a dining-out guide screen, in which a grid of scene capsules selects one scene and a
 * detail section shows that scene's safe and avoid lists, its tips and a next-step button.
 * EatingOutScreen keeps the selected scene in one remembered MutableState, seeded from
 * defaultScenes(), and hands that state to EatingOutListContent inside the Scaffold. SceneGrid
 * splits the scenes into two SceneRows of SceneCapsules, and a tap on a capsule calls onSelect
 * with its scene. SceneDetailSection stacks SceneHeroCard, two SafeAvoidCards, an optional
 * TipsSection and NextSection for one scene. Selection is matched by scene id, and every visible
 * text is passed through Localizer.localize.
 */
package app.ui.settings

import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.DeliveryDining
import androidx.compose.material.icons.filled.Eco
import androidx.compose.material.icons.filled.Fastfood
import androidx.compose.material.icons.filled.Flight
import androidx.compose.material.icons.filled.LocalCafe
import androidx.compose.material.icons.filled.LocalFireDepartment
import androidx.compose.material.icons.filled.OutdoorGrill
import androidx.compose.material.icons.filled.RamenDining
import androidx.compose.material.icons.filled.Restaurant
import androidx.compose.material.icons.filled.RiceBowl
import androidx.compose.material.icons.filled.SetMeal
import androidx.compose.material.icons.filled.Storefront
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.Localizer
import theme.radius
import theme.spacing

/**
 * The screen never calls onBack itself; it only passes it to ScreenLambda for the top bar.
 */
@Composable
fun EatingOutScreen(onBack: () -> Unit) {
    // remember keeps this state across recompositions, so defaultScenes() runs only when the
    // screen first enters composition. The initial pick is the list's first scene, "hotpot", and
    // firstOrNull would give null only for an empty list.
    val selectedScene = remember { mutableStateOf(defaultScenes().firstOrNull()) }

    // The top bar is a remembered composable lambda wrapping ScreenLambda with onBack. It is cast
    // through Any to the composable function type that Scaffold's topBar takes. The container uses
    // the theme's surface colour.
    Scaffold(
        topBar = rememberComposableLambda(-285448689, true, ScreenLambda(7, onBack)) as Any as @Composable () -> Unit,
        containerColor = MaterialTheme.colorScheme.surface
    ) { paddingValues ->
        if (selectedScene.value == null) return@Scaffold
        // The header, the scene grid and the selected scene's detail, all on one state.
        EatingOutListContent(selectedScene as MutableState<Any?>)(paddingValues)
    }
}

/**
 * A capsule is highlighted only when its id equals selected.id. If no scene in the list has that
 * id, the grid draws with no capsule highlighted. The caller's modifier goes only to the outer
 * Column.
 */
@Composable
fun SceneGrid(
    scenes: List<EatingOutState>,
    selected: EatingOutState,
    onSelect: (EatingOutState) -> Unit,
    modifier: Modifier
) {
    // The first row holds six scenes, the second row the rest
    val firstRow = scenes.take(6)
    // drop(6) on a list of six or fewer scenes gives an empty list. With the twelve default
    // scenes, each row gets six, so capsules have the same width in both rows. A longer list would
    // put every extra scene in the second row and make those capsules narrower.
    val secondRow = scenes.drop(6)
    // Rows are stacked with a small theme gap between them and are aligned to the start edge.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
        horizontalAlignment = Alignment.Start
    ) {
        // Scenes 0 to 5 are drawn here, which are hotpot through chinese in the order
        // defaultScenes() uses.
        SceneRow(firstRow, selected, onSelect)
        // This row is composed even when secondRow is empty. It is then a Row with no children
        // that still takes part in the Column's spacing.
        SceneRow(secondRow, selected, onSelect)
    }
}

/**
 * selected is passed down unchanged, so that each capsule can compare ids on its own.
 */
@Composable
fun SceneRow(
    scenes: List<EatingOutState>,
    selected: EatingOutState,
    onSelect: (EatingOutState) -> Unit
) {
    // fillMaxWidth together with weight(1f) on each capsule splits the row evenly. With six
    // capsules, each one gets a sixth of the width left over after the five extraSmall gaps.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.extraSmall),
        verticalAlignment = Alignment.Top
    ) {
        // Comparing ids rather than object identity lets a scene object rebuilt by another
        // defaultScenes() call still count as selected. Because the default ids are unique, at
        // most one capsule on the screen is highlighted.
        scenes.forEach { scene ->
            SceneCapsule(
                scene = scene,
                selected = scene.id.equals(selected.id),
                onClick = { onSelect(scene) },
                modifier = Modifier.weight(1f)
            )
        }
    }
}

/**
 * The 999.dp radius gives a pill shape, because RoundedCornerShape caps each corner at half of the
 * shorter side. The ends are therefore fully round at any capsule height.
 */
@Composable
fun SceneCapsule(
    scene: EatingOutState,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // The Surface both holds the colour and takes the click, so the whole capsule, padding
    // included, is the tap target. It picks primaryContainer when selected and surfaceContainerLow
    // otherwise.
    Surface(
        modifier = modifier,
        onClick = onClick,
        shape = RoundedCornerShape(999.dp),
        color = if (selected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceContainerLow
    ) {
        // The Row clips to the same pill shape and paints the same colour as the Surface around
        // it. Its horizontal padding takes the theme's medium radius value, and its vertical
        // padding takes the medium spacing value.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(999.dp))
                .background(
                    if (selected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceContainerLow
                )
                .padding(horizontal = MaterialTheme.radius.medium, vertical = MaterialTheme.spacing.medium),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.large)
        ) {
            // The emoji sits first in the row, followed by SceneCapsuleContent, with a large theme
            // gap between them.
            Text(text = scene.emoji, style = MaterialTheme.typography.titleMedium)
            // SceneCapsuleContent is given both the scene and the selected flag.
            SceneCapsuleContent(scene, selected)
        }
    }
}

/**
 * onNextClick is used only by NextSection. The caller's modifier applies to the whole stacked
 * column.
 */
@Composable
fun SceneDetailSection(
    scene: EatingOutState,
    onNextClick: () -> Unit,
    modifier: Modifier
) {
    // Sections are stacked top to bottom in call order, with a medium gap between them.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
        horizontalAlignment = Alignment.Start
    ) {
        // The hero card comes first and picks its icon and title from the scene.
        SceneHeroCard(scene)
        // With includePrimary set to true, the first safe item is drawn in onSurface instead of
        // onSurfaceVariant. StatusTextLambda also receives true for each item on this card.
        SafeAvoidCard(
            title = Localizer.localize("推荐选择 (Safe)"),
            tint = MaterialTheme.colorScheme.primary,
            items = scene.safeItems,
            includePrimary = true
        )
        // With includePrimary set to false, every avoid item is drawn in onSurfaceVariant and
        // StatusTextLambda receives false. The error colour tints the bar, the dots and the
        // badges.
        SafeAvoidCard(
            title = Localizer.localize("建议避开 (Avoid)"),
            tint = MaterialTheme.colorScheme.error,
            items = scene.avoidItems,
            includePrimary = false
        )
        // An empty tips list skips the whole section, header included. Every default scene has
        // three tips, so the check only matters for scene lists built elsewhere.
        if (scene.tips.isNotEmpty()) {
            // Tips are shown in list order and numbered from 1.
            TipsSection(scene.tips)
        }
        // The next-step block is always last and is drawn for every scene.
        NextSection(onNextClick)
    }
}

/**
 * The card is a fixed-height banner with a faint icon on the right and the title at the
 * bottom-left.
 */
@Composable
fun SceneHeroCard(scene: EatingOutState) {
    // The height is fixed at 180dp. The gradient runs diagonally from the theme's primary colour
    // to a fixed colour, so only the first stop follows the theme.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(180.dp)
            .clip(RoundedCornerShape(MaterialTheme.radius.large))
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(MaterialTheme.colorScheme.primary, Color(0xFF395A4A))
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Each id in defaultScenes() has its own branch here. An unknown id, including one newly
        // added to that list, falls back to the same Restaurant icon that "buffet" uses.
        val icon = when (scene.id) {
            "hotpot" -> Icons.Filled.LocalFireDepartment
            "cafe" -> Icons.Filled.LocalCafe
            "noodle" -> Icons.Filled.RamenDining
            "japanese" -> Icons.Filled.SetMeal
            "fastfood" -> Icons.Filled.Fastfood
            "chinese" -> Icons.Filled.RiceBowl
            "delivery" -> Icons.Filled.DeliveryDining
            "bbq" -> Icons.Filled.OutdoorGrill
            "salad" -> Icons.Filled.Eco
            "buffet" -> Icons.Filled.Restaurant
            "convenience" -> Icons.Filled.Storefront
            "travel" -> Icons.Filled.Flight
            else -> Icons.Filled.Restaurant
        }
        // The icon is purely decorative, so contentDescription is null and accessibility services
        // skip it. It is drawn first, at 16% white, so the title composed after it in the Box
        // stacks on top.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = MaterialTheme.spacing.large)
                .size(96.dp),
            tint = Color.White.copy(alpha = 0.16f)
        )
        // scene.title is passed to localize as the argument for the {0} placeholder in the
        // template. The text is placed at the bottom-start corner with large padding.
        Text(
            text = Localizer.localize("{0}攻略", scene.title),
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(MaterialTheme.spacing.large),
            style = MaterialTheme.typography.headlineSmall,
            color = Color.White,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * The tint colours both the title bar and each item's dot. Each item shows its name and its risk badge. If
 * items is empty, the card still shows its title and an empty padded surface.
 */
@Composable
fun SafeAvoidCard(
    title: String,
    tint: Color,
    items: List<EatingItem>,
    includePrimary: Boolean
) {
    // The card is two parts in a column: a header row and a surface holding the items.
    Column(
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
        horizontalAlignment = Alignment.Start
    ) {
        // The header is a short tinted bar followed by the title, centred vertically.
        Row(
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The bar is 3dp by 18dp, and the 999.dp radius rounds both of its ends fully.
            Box(
                modifier = Modifier.width(3.dp).height(18.dp).clip(RoundedCornerShape(999.dp))
                    .background(tint)
            )
            // The title is drawn in onSurface regardless of tint, so only the bar carries the
            // card's colour in the header.
            Text(
                text = title,
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.SemiBold,
                color = MaterialTheme.colorScheme.onSurface
            )
        }
        // The items sit on surfaceContainerLowest, so the 12% badge tints stand out against it.
        Surface(
            shape = RoundedCornerShape(MaterialTheme.radius.medium),
            color = MaterialTheme.colorScheme.surfaceContainerLowest
        ) {
            // The inner padding uses the theme's medium radius value, and rows are spaced by
            // medium spacing.
            Column(
                modifier = Modifier.padding(MaterialTheme.radius.medium),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium)
            ) {
                // The index is used only for the first-item emphasis. Duplicate items are each
                // drawn once, in list order.
                items.forEachIndexed { index, item ->
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)
                    ) {
                        // The 8dp round dot repeats the header tint on every row.
                        Box(
                            modifier = Modifier.size(8.dp).clip(RoundedCornerShape(999.dp))
                                .background(tint)
                        )
                        // For example, on the safe card index 0 gets onSurface while indexes 1 and
                        // 2 get onSurfaceVariant. On the avoid card, all three items get
                        // onSurfaceVariant.
                        Text(
                            text = item.name,
                            style = MaterialTheme.typography.bodyMedium,
                            color = if (includePrimary && index == 0) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurfaceVariant
                        )
                        // The first commit's badge (StatusTextLambda): primary on the safe card, error on the avoid card.
                        Surface(shape = RoundedCornerShape(999.dp), color = tint.copy(alpha = 0.12f)) {
                            // StatusTextLambda is built from the item and includePrimary, and is
                            // invoked directly with the current composer and 0. Its content
                            // therefore draws inside the pill-shaped surface tinted at 12% alpha.
                            StatusTextLambda(item, includePrimary).invoke(currentComposer, 0)
                        }
                    }
                }
            }
        }
    }
}

/**
 * The caller only invokes this with a non-empty list. An empty list would still draw the header
 * and an empty surface.
 */
@Composable
fun TipsSection(tips: List<String>) {
    // The header row and the tips surface are stacked with a medium gap between them.
    Column(
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
        horizontalAlignment = Alignment.Start
    ) {
        // The header pairs a chat icon with a localized title.
        Row(
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 18dp icon is decorative, has no content description, and is tinted primary.
            Icon(
                imageVector = Icons.Filled.Chat,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            // The title uses the same titleLarge, SemiBold, onSurface styling as the SafeAvoidCard
            // titles.
            Text(
                text = Localizer.localize("沟通小贴士"),
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.SemiBold,
                color = MaterialTheme.colorScheme.onSurface
            )
        }
        // The tips surface uses surfaceContainerLow, one step above the lowest container used by
        // the item cards.
        Surface(
            shape = RoundedCornerShape(MaterialTheme.radius.medium),
            color = MaterialTheme.colorScheme.surfaceContainerLow
        ) {
            // Padding and spacing follow SafeAvoidCard's item surface: medium radius for padding
            // and medium spacing between rows.
            Column(
                modifier = Modifier.padding(MaterialTheme.radius.medium),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium)
            ) {
                // Numbers come from the index plus one, so three tips are labelled "1.", "2." and
                // "3.".
                tips.forEachIndexed { index, tip ->
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)) {
                        // The number is a separate Text in labelLarge primary, so it stays
                        // visually apart from the tip body.
                        Text(text = "${index + 1}.", style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.SemiBold)
                        // The tip string is drawn exactly as it was passed in. Localizing it is
                        // left to the code that builds the list.
                        Text(tip, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurface)
                    }
                }
            }
        }
    }
}

/**
 * A clickable button inside a full-width card calls onNextClick unchanged.
 */
@Composable
fun NextSection(onNextClick: () -> Unit) {
    // The outer surface fills the width and uses surfaceContainerLow with a medium corner radius.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(MaterialTheme.radius.medium),
        color = MaterialTheme.colorScheme.surfaceContainerLow
    ) {
        // The inner column also fills the width, so the button surface below can stretch edge to
        // edge within the padding.
        Column(modifier = Modifier.fillMaxWidth().padding(MaterialTheme.radius.medium), verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium)) {
            // The heading is localized on every composition of this block.
            Text(text = Localizer.localize("接下来"), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold, color = MaterialTheme.colorScheme.onSurface)
            // The explanatory text is drawn in onSurfaceVariant, below the heading.
            Text(text = Localizer.localize("去设置“哪些人可以看我的数据”*，获得一个生成好的分享链接发给谁"), style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
            // The button is a Surface with onClick in the primary colour. Its whole width is the
            // tap target, and it forwards to onNextClick with no argument.
            Surface(
                modifier = Modifier.fillMaxWidth(),
                onClick = onNextClick,
                shape = RoundedCornerShape(MaterialTheme.radius.medium),
                color = MaterialTheme.colorScheme.primary
            ) {
                // The label is padded large horizontally and medium vertically, and drawn in
                // onPrimary to contrast with the button fill.
                Text(
                    text = Localizer.localize("下一步"),
                    modifier = Modifier.padding(MaterialTheme.spacing.large, MaterialTheme.spacing.medium),
                    style = MaterialTheme.typography.labelLarge,
                    color = MaterialTheme.colorScheme.onPrimary
                )
            }
        }
    }
}

/**
 * Each call builds new EatingOutState and EatingItem objects and calls Localizer.localize for each
 * visible string at that moment. Every scene has three safe items, three avoid items and three
 * tips. The second EatingItem argument is one label repeated across all safe items and another
 * label repeated across all avoid items.
 */
fun defaultScenes(): List<EatingOutState> {
    // List order drives the screen. Index 0, hotpot, is the initial selection, and the first six
    // entries form SceneGrid's top row. Each id here has a matching branch in SceneHeroCard's icon
    // lookup.
    return listOf(
        EatingOutState(
            id = "hotpot",
            emoji = "🍲",
            title = Localizer.localize("火锅店"),
            safeItems = listOf(
                EatingItem(Localizer.localize("清汤锅底"), Localizer.localize("低风险")),
                EatingItem(Localizer.localize("新鲜肉片"), Localizer.localize("低风险")),
                EatingItem(Localizer.localize("土豆、白萝卜"), Localizer.localize("低风险"))
            ),
            avoidItems = listOf(
                EatingItem(Localizer.localize("牛油辣锅底"), Localizer.localize("高风险")),
                EatingItem(Localizer.localize("葱蒜调料碟"), Localizer.localize("高风险")),
                EatingItem(Localizer.localize("丸子类加工食品"), Localizer.localize("高风险"))
            ),
            tips = listOf(
                Localizer.localize("选清汤或番茄锅底，避开牛油麻辣锅"),
                Localizer.localize("调料碟选芝麻酱，避开蒜蓉辣椒"),
                Localizer.localize("优先涮鲜肉和低 FODMAP 蔬菜")
            )
        ),
        EatingOutState(
            id = "cafe",
            emoji = "☕️",
            title = Localizer.localize("咖啡馆"),
            safeItems = listOf(
                EatingItem(Localizer.localize("美式咖啡"), Localizer.localize("低风险")),
                EatingItem(Localizer.localize("燕麦奶拿铁"), Localizer.localize("低风险")),
                EatingItem(Localizer.localize("无糖饮品"), Localizer.localize("低风险"))
            ),
            avoidItems = listOf(
                EatingItem(Localizer.localize("全脂牛奶饮品"), Localizer.localize("高风险")),
                EatingItem(Localizer.localize("果汁类饮品"), Localizer.localize("高风险")),
                EatingItem(Localizer.localize("奶油甜点"), Localizer.localize("高风险"))
            ),
            tips = listOf(
                Localizer.localize("选美式或燕麦奶，避开全脂牛奶"),
                Localizer.localize("小份量即可，咖啡因可能刺激肠道"),
                Localizer.localize("避开含洋葱蒜的三明治")
            )
        ),
        EatingOutState(
            id = "noodle",
            emoji = "🍜",
            title = Localizer.localize("面馆"),
            safeItems = listOf(
                EatingItem(Localizer.localize("米线、河粉"), Localizer.localize("低风险")),
                EatingItem(Localizer.localize("清汤面"), Localizer.localize("低风险")),
                EatingItem(Localizer.localize("鸡肉或鲜虾"), Localizer.localize("低风险"))
            ),
            avoidItems = listOf(
                EatingItem(Localizer.localize("小麦面条"), Localizer.localize("高风险")),
                EatingItem(Localizer.localize("蒜香葱油"), Localizer.localize("高风险")),
                EatingItem(Localizer.localize("泡椒、麻辣底"), Localizer.localize("高风险"))
            ),
            tips = listOf(
                Localizer.localize("首选米线或河粉代替小麦面"),
                Localizer.localize("清汤优于红烧、麻辣或蒜香口味"),
                Localizer.localize("少量葱花可以，但避开大量洋葱")
            )
        ),
        EatingOutState(
            id = "japanese",
            emoji = "🍣",
            title = Localizer.localize("日料店"),
            safeItems = listOf(
                EatingItem(Localizer.localize("刺身"), Localizer.localize("低风险")),
                EatingItem(Localizer.localize("白米饭"), Localizer.localize("低风险")),
                EatingItem(Localizer.localize("茶碗蒸"), Localizer.localize("低风险"))
            ),
            avoidItems = listOf(
                EatingItem(Localizer.localize("芥末大量使用"), Localizer.localize("高风险")),
                EatingItem(Localizer.localize("天妇罗（面衣）"), Localizer.localize("高风险")),
                EatingItem(Localizer.localize("洋葱沙拉"), Localizer.localize("高风险"))
            ),
            tips = listOf(
                Localizer.localize("刺身和握寿司是最安全的选择"),
                Localizer.localize("酱油适量可接受，避开大量芥末"),
                Localizer.localize("味噌汤适量可以，但避开含洋葱的")
            )
        ),
        EatingOutState(
            id = "fastfood",
            emoji = "🍔",
            title = Localizer.localize("快餐店"),
            safeItems = listOf(
                EatingItem(Localizer.localize("烤鸡腿"), Localizer.localize("低风险")),
                EatingItem(Localizer.localize("玉米"), Localizer.localize("低风险")),
                EatingItem(Localizer.localize("无糖饮料"), Localizer.localize("低风险"))
            ),
            avoidItems = listOf(
                EatingItem(Localizer.localize("汉堡面包"), Localizer.localize("高风险")),
                EatingItem(Localizer.localize("番茄酱（大量）"), Localizer.localize("高风险")),
                EatingItem(Localizer.localize("炸薯条（大份）"), Localizer.localize("高风险"))
            ),
            tips = listOf(
                Localizer.localize("选烤鸡腿而非汉堡，去掉面包"),
                Localizer.localize("小份薯条偶尔可以，大份避开"),
                Localizer.localize("可乐等碳酸饮料会加重胀气")
            )
        ),
        EatingOutState(
            id = "chinese",
            emoji = "🥘",
            title = Localizer.localize("中餐厅"),
            safeItems = listOf(
                EatingItem(Localizer.localize("清蒸鱼"), Localizer.localize("低风险")),
                EatingItem(Localizer.localize("白米饭"), Localizer.localize("低风险")),
                EatingItem(Localizer.localize("炒时蔬（少蒜）"), Localizer.localize("低风险"))
            ),
            avoidItems = listOf(
                EatingItem(Localizer.localize("大蒜炒菜"), Localizer.localize("高风险")),
                EatingItem(Localizer.localize("红烧类（高糖）"), Localizer.localize("高风险")),
                EatingItem(Localizer.localize("麻辣口味"), Localizer.localize("高风险"))
            ),
            tips = listOf(
                Localizer.localize("点菜时可请厨师少放蒜"),
                Localizer.localize("清蒸和白灼比红烧更友好"),
                Localizer.localize("避开水煮鱼、麻婆豆腐等重口")
            )
        ),
        EatingOutState(
            id = "delivery",
            emoji = "🥡",
            title = Localizer.localize("外卖平台"),
            safeItems = listOf(
                EatingItem(Localizer.localize("白米饭"), Localizer.localize("低风险")),
                EatingItem(Localizer.localize("清蒸类菜品"), Localizer.localize("低风险")),
                EatingItem(Localizer.localize("低风险蔬菜"), Localizer.localize("低风险"))
            ),
            avoidItems = listOf(
                EatingItem(Localizer.localize("花椒麻辣类"), Localizer.localize("高风险")),
                EatingItem(Localizer.localize("大量大蒜炒菜"), Localizer.localize("高风险")),
                EatingItem(Localizer.localize("甜饮料"), Localizer.localize("高风险"))
            ),
            tips = listOf(
                Localizer.localize("在备注里注明\"少蒜少葱\""),
                Localizer.localize("选清淡简单的套餐，备注特殊需求"),
                Localizer.localize("避免选择重油重辣的外卖")
            )
        ),
        EatingOutState(
            id = "bbq",
            emoji = "🥩",
            title = Localizer.localize("烧烤店"),
            safeItems = listOf(
                EatingItem(Localizer.localize("鲜肉串（原味）"), Localizer.localize("低风险")),
                EatingItem(Localizer.localize("烤玉米"), Localizer.localize("低风险")),
                EatingItem(Localizer.localize("白开水"), Localizer.localize("低风险"))
            ),
            avoidItems = listOf(
                EatingItem(Localizer.localize("蒜蓉烤菜"), Localizer.localize("高风险")),
                EatingItem(Localizer.localize("辣椒孜然重口"), Localizer.localize("高风险")),
                EatingItem(Localizer.localize("烤肉酱（大量）"), Localizer.localize("高风险"))
            ),
            tips = listOf(
                Localizer.localize("选原味或盐烤，避开重口调料"),
                Localizer.localize("蒜蓉生蚝、蒜蓉扇贝要避开"),
                Localizer.localize("喝白开水代替啤酒或冰饮")
            )
        ),
        EatingOutState(
            id = "salad",
            emoji = "🥗",
            title = Localizer.localize("轻食餐厅"),
            safeItems = listOf(
                EatingItem(Localizer.localize("菠菜、生菜"), Localizer.localize("低风险")),
                EatingItem(Localizer.localize("鸡胸肉、鸡蛋"), Localizer.localize("低风险")),
                EatingItem(Localizer.localize("橄榄油柠檬汁"), Localizer.localize("低风险"))
            ),
            avoidItems = listOf(
                EatingItem(Localizer.localize("洋葱大蒜沙拉酱"), Localizer.localize("高风险")),
                EatingItem(Localizer.localize("苹果、梨（大量）"), Localizer.localize("高风险")),
                EatingItem(Localizer.localize("腰果（大量）"), Localizer.localize("高风险"))
            ),
            tips = listOf(
                Localizer.localize("沙拉酱选橄榄油+醋，避开含蒜的"),
                Localizer.localize("牛油果小份可接受，不要大量"),
                Localizer.localize("坚果选少量（约10颗）花生或核桃")
            )
        ),
        EatingOutState(
            id = "buffet",
            emoji = "🍱",
            title = Localizer.localize("自助餐"),
            safeItems = listOf(
                EatingItem(Localizer.localize("白米饭、蒸土豆"), Localizer.localize("低风险")),
                EatingItem(Localizer.localize("清蒸鱼虾"), Localizer.localize("低风险")),
                EatingItem(Localizer.localize("草莓、蓝莓"), Localizer.localize("低风险"))
            ),
            avoidItems = listOf(
                EatingItem(Localizer.localize("含洋葱菜肴"), Localizer.localize("高风险")),
                EatingItem(Localizer.localize("甜品区（大量）"), Localizer.localize("高风险")),
                EatingItem(Localizer.localize("辛辣汤类"), Localizer.localize("高风险"))
            ),
            tips = listOf(
                Localizer.localize("少量多样，避免过量是关键"),
                Localizer.localize("先打蛋白质和蔬菜，最后加碳水"),
                Localizer.localize("水果区少量尝，避开苹果梨西瓜")
            )
        ),
        EatingOutState(
            id = "convenience",
            emoji = "🏪",
            title = Localizer.localize("便利店"),
            safeItems = listOf(
                EatingItem(Localizer.localize("茶叶蛋"), Localizer.localize("低风险")),
                EatingItem(Localizer.localize("饭团（白米）"), Localizer.localize("低风险")),
                EatingItem(Localizer.localize("无糖茶/矿泉水"), Localizer.localize("低风险"))
            ),
            avoidItems = listOf(
                EatingItem(Localizer.localize("葱蒜热食"), Localizer.localize("高风险")),
                EatingItem(Localizer.localize("奶茶（高乳糖）"), Localizer.localize("高风险")),
                EatingItem(Localizer.localize("甜面包、甜点"), Localizer.localize("高风险"))
            ),
            tips = listOf(
                Localizer.localize("茶叶蛋、饭团是最安全的便利店选择"),
                Localizer.localize("避开高糖、高油的速食"),
                Localizer.localize("饮料选无糖茶或矿泉水")
            )
        ),
        EatingOutState(
            id = "travel",
            emoji = "✈️",
            title = Localizer.localize("出行旅途"),
            safeItems = listOf(
                EatingItem(Localizer.localize("白米饭"), Localizer.localize("低风险")),
                EatingItem(Localizer.localize("原味坚果、米饼"), Localizer.localize("低风险")),
                EatingItem(Localizer.localize("矿泉水"), Localizer.localize("低风险"))
            ),
            avoidItems = listOf(
                EatingItem(Localizer.localize("三明治（面包）"), Localizer.localize("高风险")),
                EatingItem(Localizer.localize("奶油甜点"), Localizer.localize("高风险")),
                EatingItem(Localizer.localize("碳酸饮料"), Localizer.localize("高风险"))
            ),
            tips = listOf(
                Localizer.localize("自带米饼、原味坚果作为零食"),
                Localizer.localize("在机场/车站选白米饭类快餐"),
                Localizer.localize("多喝水，避免碳酸饮料加重胀气")
            )
        )
    )
}
