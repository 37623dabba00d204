/*
 * Checks pure rule functions with no network: ChallengeStore's week count, phase resolution and
 * lock over a preferences map, ChallengeViewModel's next-day step, the catalog's size, and
 * ChallengeHistoryViewModel's parsing of completion notes. All times are built in one fixed zone,
 * so results do not depend on the machine's zone.
 */
package app.challenge

import androidx.datastore.preferences.core.mutablePreferencesOf
import com.prirozo.app.ui.challenge.ChallengeHistoryViewModel
import com.prirozo.app.ui.challenge.ChallengeViewModel
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the reintroduction challenge rests on: week and phase, the lock, the day cycle, verdict notes. */
class ChallengeRulesTest {
    private val zone = ZoneId.of("Asia/Shanghai")
    /**
     * Epoch millis for the date at the given hour (9 by default) in zone; the hour is varied to
     * show that the time of day does not change the week.
     */
    private fun dayMs(date: LocalDate, hour: Int = 9) = date.atTime(hour, 0).atZone(zone).toInstant().toEpochMilli()

    @Test
    fun weekCountsWholeSevenDaysFromStartDate() {
        val start = LocalDate.of(2026, 1, 5)
        // A start of 0 counts as no start at all, so there is no week.
        assertNull(ChallengeStore.weeksSince(0L, dayMs(start), zone))
        // Six days on, whatever the hours, is still week 1.
        assertEquals(1, ChallengeStore.weeksSince(dayMs(start, 22), dayMs(start.plusDays(6), 7), zone))
        // Week is whole weeks elapsed plus 1: day 7 gives 2, and day 28 gives 5.
        assertEquals(2, ChallengeStore.weeksSince(dayMs(start), dayMs(start.plusDays(7)), zone))
        assertEquals(5, ChallengeStore.weeksSince(dayMs(start), dayMs(start.plusDays(28)), zone))
        // A start date in the future counts as week 1.
        assertEquals(1, ChallengeStore.weeksSince(dayMs(start.plusDays(3)), dayMs(start), zone))
    }

    @Test
    fun phaseFollowsWeekUnlessStored() {
        // resolvePhase maps weeks 1 to 4 to elimination, 5 to 8 to challenge and 9 on to
        // personalized; a stored phase wins over the week, as week 6 with "elimination" shows.
        assertEquals("elimination", ChallengeStore.resolvePhase(4, null))
        assertEquals("challenge", ChallengeStore.resolvePhase(5, null))
        assertEquals("challenge", ChallengeStore.resolvePhase(8, null))
        assertEquals("personalized", ChallengeStore.resolvePhase(9, null))
        assertEquals("elimination", ChallengeStore.resolvePhase(6, "elimination"))
    }

    @Test
    fun challengeStaysLockedBeforeWeekFiveAndUntilConfirmed() {
        // An empty store, with no week, reads as locked.
        assertFalse(ChallengeStore.isPastElimination(mutablePreferencesOf()))
        assertFalse(ChallengeStore.isPastElimination(mutablePreferencesOf(ChallengeStore.currentWeekKey to 4)))
        assertTrue(ChallengeStore.isPastElimination(mutablePreferencesOf(ChallengeStore.currentWeekKey to 5)))
        // A stored elimination phase keeps the lock even in week 6, so unlocking needs both week 5
        // or later and no stored elimination phase.
        assertFalse(
            ChallengeStore.isPastElimination(
                mutablePreferencesOf(ChallengeStore.currentWeekKey to 6, ChallengeStore.currentPhaseKey to "elimination")
            )
        )
    }

    @Test
    fun dayCycleRisesFourDaysThenWashesOutAndStopsAtSeven() {
        // nextChallengeDay adds one (0 to 1, 4 to 5) and holds at 7.
        assertEquals(1, ChallengeViewModel.nextChallengeDay(0))
        assertEquals(5, ChallengeViewModel.nextChallengeDay(4))
        assertEquals(7, ChallengeViewModel.nextChallengeDay(7))
        // Lactose has four dose days, one for each rising day before the washout; the catalog
        // holds six groups.
        val group = ChallengeCatalog.groups().first { it.id == "lactose" }
        assertEquals(4, group.dayDoses.size)
        assertEquals(6, ChallengeCatalog.groups().size)
    }

    @Test
    fun verdictIsReadBackFromTheCompletionNote() {
        // The bracketed tag and group name at the start give the group id, the text after the
        // colon gives the verdict key, and the second argument becomes dateMs.
        val entry = ChallengeHistoryViewModel.parseCompletionNote("【挑战日】乳糖 测试完成：低量耐受", 42L)!!
        assertEquals("lactose", entry.groupId)
        assertEquals("partial_low", entry.verdict)
        assertEquals(42L, entry.dateMs)
        // When the tag is not at the start of the note, parsing gives null.
        assertNull(ChallengeHistoryViewModel.parseCompletionNote("测试完成 【挑战日】乳糖", 1L))
    }
}
