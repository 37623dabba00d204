package com.prirozo.app.ui.food

/** Messages of the food photo flow; the screen localizes them when shown. */
object ErrorMessageMapper {
    const val OFF_TOPIC_PHOTO = "没识别到食物，换一张食物占主体、清晰一点的照片再试 🍽"
    const val OFF_TOPIC_FOOD_HINT = "这道菜暂时无法解读，换一道菜再试"
    const val AI_UNAVAILABLE = "AI 解读暂不可用，请稍后再试"
}
