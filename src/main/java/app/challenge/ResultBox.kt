@file:JvmName("ResultBox")

package app.challenge

/**
 * kotlin.Result's box, which Java sources cannot name (Result.box-impl): the Auth*Continuation
 * frames wrap a finished result of a Result-returning suspend function in it.
 */
fun box(value: Any?): Any = Result.success(value)
