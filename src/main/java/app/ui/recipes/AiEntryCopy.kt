package app.ui.recipes

/** Text of the AI recipe entry card (RecipesScreen's name for the first commit's BannerCopy: title, body, call to action). */
typealias AiEntryCopy = BannerCopy
