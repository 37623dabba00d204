// Branch 7 of app.challenge.NavGraphLambda.invoke, moved aside: nothing builds a NavGraphLambda of kind 7, and its
// three lazy items are app.ui.assessment.ScreenLambda cards (the relaxation hub's breathing / course / acute-tools cards,
// see /work/notes/progress.md) that are not in the build. It goes back into NavGraphLambda's `when` once they are.
/*
            7 -> {
                val lazyListScope = scope as LazyListScope
                // Three items are added in fixed order, each bound to its own callback.
                lazyListScope.item(content = ScreenLambda(7, first as () -> Unit))
                lazyListScope.item(content = ScreenLambda(8, second as () -> Unit))
                lazyListScope.item(content = ScreenLambda(9, third as () -> Unit))
            }

*/
