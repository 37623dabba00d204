package composefn

// The first commit's Kotlin files name Kotlin's function types under these names.
typealias ComposeNodeFactory = () -> Unit
typealias ValueCallback = (Any?) -> Unit
typealias ComposableContent = (Any?, Any?) -> Unit
