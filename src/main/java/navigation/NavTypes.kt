package navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * The navigation library types under the names that screens import from this package.
 */
typealias AppNavController = NavHostController

typealias BackStackEntry = NavBackStackEntry
