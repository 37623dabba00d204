package diet.fodmap

/** One FODMAP group of the user's tolerance profile; level is null while the group is untested. */
data class UserItem(val group: FodmapGroup, val level: ToleranceLevel?)
