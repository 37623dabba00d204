package com.prirozo.app

/**
 * CategoryIconPainter's outline of one food category icon: UiLambdaDispatcher's glyph kinds
 * 15 fruit, 16 vegetable, 17 grain stalk, 18 egg, 19 milk, 20 nut, 21 sauce bottle, 22 cup.
 */
typealias FoodQueryState = UiLambdaDispatcher
