/*
 * Turns each upstream value into one downstream flow, picked by the kind fixed at construction,
 * and passes every emission of that flow to the collector through emitAll, which suspends until
 * that flow completes. Kinds 0, 2, 4, 7, 9, 11, 13 and 15 read the value as a nullable user id.
 * Without an id they emit a single fallback value; with one they observe view-model DAO queries or
 * repository flows from a window start and reshape each update. Kind 5 hands the value to
 * loadForSelection, and every other kind emits one result of a suspend load on the view model.
 * Window bounds are computed once per invoke, so they stay fixed while the resulting flow runs.
 */
package app.ui.today

import com.prirozo.app.ui.today.TodayViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import java.util.Calendar

/**
 * Flow transforms used by [TodayViewModel]; [kind] selects which flow is emitted
 * for the upstream value (usually the signed-in user id).
 */
class TodayFlowLambda(
    private val viewModel: TodayViewModel,
    private val kind: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    /**
     * In the user-id kinds, the cast to String? accepts null but throws ClassCastException for a
     * non-String value.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (kind) {
            0 -> {
                // A null id skips the query and emits a single 0.
                val userId = value as String?
                val flow = if (userId == null) {
                    flowOf(0)
                } else {
                    // The DAO query is bounded only from below by todayStart, so the count also
                    // requires date < todayEnd, which excludes entries dated exactly at todayEnd
                    // or later.
                    val (todayStart, todayEnd) = viewModel.todayRange()
                    viewModel.bowelLogDao.observeSince(userId, todayStart).map { logs ->
                        logs.count { it.date < todayEnd }
                    }
                }
                collector.emitAll(flow)
            }

            1 -> {
                // Wrapping the call in flow {} defers loadStreak until emitAll collects the flow,
                // so it runs once per invocation.
                collector.emitAll(flow { emit(viewModel.loadStreak()) })
            }

            2 -> {
                val userId = value as String?
                val flow = if (userId == null) {
                    flowOf(0)
                } else {
                    // 90 * 86_400_000L = 7,776,000,000 ms, which is beyond the Int range, so the
                    // Long literal is required here.
                    val ninetyDaysAgo = System.currentTimeMillis() - 90 * 86_400_000L
                    // combine emits only after all three sources have produced a value, then
                    // recomputes the score from the latest three lists whenever any one of them
                    // changes.
                    combine(
                        viewModel.mealLogDao.observeSince(userId, ninetyDaysAgo),
                        viewModel.dormeToDao.observeSince(userId, ninetyDaysAgo),
                        viewModel.bowelLogDao.observeSince(userId, ninetyDaysAgo),
                    ) { meals, symptoms, bowels ->
                        viewModel.computeGutScore(meals, symptoms, bowels)
                    }
                }
                collector.emitAll(flow)
            }

            3 -> {
                collector.emitAll(flow { emit(viewModel.loadChallengeProgress()) })
            }

            4 -> {
                val userId = value as String?
                val flow = if (userId == null) {
                    flowOf(null)
                } else {
                    val now = System.currentTimeMillis()
                    // 7 * 24 * 3600 = 604,800 fits in an Int, and the final * 1000L widens the
                    // result to Long: 604,800,000 ms.
                    val weekStart = now - 7 * 24 * 3600 * 1000L
                    // Meals and symptoms are observed over 14 days, while weekStart marks 7 days
                    // back. buildWeeklyDigest gets both the full 14-day lists and that boundary.
                    val windowStart = now - 14 * 24 * 3600 * 1000L
                    combine(
                        viewModel.challengeRepository.streak,
                        viewModel.challengeRepository.averageGrade,
                        viewModel.mealLogDao.observeSince(userId, windowStart),
                        viewModel.dormeToDao.observeSince(userId, windowStart),
                    ) { streak, averageGrade, meals, symptoms ->
                        buildWeeklyDigest(weekStart, streak, averageGrade, meals, symptoms)
                    }
                }
                collector.emitAll(flow)
            }

            5 -> {
                // The raw upstream value, of any type, is forwarded unchanged.
                collector.emitAll(flow { emit(viewModel.loadForSelection(value)) })
            }

            6 -> {
                collector.emitAll(flow { emit(viewModel.loadRecommendations()) })
            }

            7 -> {
                val userId = value as String?
                val flow = if (userId == null) {
                    // With no user, the tip is looked up by a key built from today's day of year.
                    // It is emitted once and does not change while the flow is collected.
                    val tip = TodayViewModel.generalTips()[
                        TodayViewModel.tipKey(0, Calendar.getInstance().get(Calendar.DAY_OF_YEAR), "")
                    ]
                    flowOf(tip)
                } else {
                    // 3 * 24 * 3600 * 1000L = 259,200,000 ms.
                    val threeDaysAgo = System.currentTimeMillis() - 3 * 24 * 3600 * 1000L
                    // Nothing is emitted until all five sources, including the profile, have each
                    // produced a value.
                    combine(
                        viewModel.dormeToDao.observeSince(userId, threeDaysAgo),
                        viewModel.challengeRepository.reportCount,
                        viewModel.challengeRepository.streak,
                        viewModel.authRepository.profile,
                        viewModel.challengeRepository.categoryResearch,
                    ) { symptoms, reportCount, streak, profile, categoryResearch ->
                        viewModel.buildDailyTip(symptoms, reportCount, streak, profile, categoryResearch)
                    }
                }
                collector.emitAll(flow)
            }

            8 -> {
                collector.emitAll(flow { emit(viewModel.loadReminders()) })
            }

            9 -> {
                val userId = value as String?
                val flow = if (userId == null) {
                    // Without a user this kind emits an empty list, not null.
                    flowOf(emptyList<Any?>())
                } else {
                    val (todayStart, todayEnd) = viewModel.todayRange()
                    viewModel.mealLogDao.observeSince(userId, todayStart).map { meals ->
                        meals.filter {
                            // Keeps today's meals whose photoLocal is neither null nor empty.
                            it.date < todayEnd && !it.photoLocal.isNullOrEmpty()
                        }
                    }
                }
                collector.emitAll(flow)
            }

            10 -> {
                collector.emitAll(flow { emit(viewModel.loadPendingChallenges()) })
            }

            11 -> {
                val userId = value as String?
                val flow = if (userId == null) {
                    flowOf(null)
                } else {
                    val weekAgo = System.currentTimeMillis() - 7 * 24 * 3600 * 1000L
                    // Sums gl as Double over meals from the past 7 days. An empty list gives 0.0,
                    // while a missing user gives null.
                    viewModel.mealLogDao.observeSince(userId, weekAgo).map { meals ->
                        meals.sumOf { it.gl.toDouble() }
                    }
                }
                collector.emitAll(flow)
            }

            12 -> {
                collector.emitAll(flow { emit(viewModel.loadGoals()) })
            }

            13 -> {
                val userId = value as String?
                val flow = if (userId == null) {
                    flowOf(null)
                } else {
                    val (todayStart, todayEnd) = viewModel.todayRange()
                    // Kinds 13 and 15 build the same flow: today's symptom entries, each dated
                    // before todayEnd.
                    viewModel.dormeToDao.observeSince(userId, todayStart).map { symptoms ->
                        symptoms.filter { it.date < todayEnd }
                    }
                }
                collector.emitAll(flow)
            }

            14 -> {
                collector.emitAll(flow { emit(viewModel.loadBadges()) })
            }

            15 -> {
                val userId = value as String?
                val flow = if (userId == null) {
                    flowOf(null)
                } else {
                    val (todayStart, todayEnd) = viewModel.todayRange()
                    viewModel.dormeToDao.observeSince(userId, todayStart).map { symptoms ->
                        symptoms.filter { it.date < todayEnd }
                    }
                }
                collector.emitAll(flow)
            }

            else -> {
                // Any kind not matched above, including negative values and values over 15, falls
                // through to loadTips.
                collector.emitAll(flow { emit(viewModel.loadTips()) })
            }
        }
    }
}
