/*
 * Stores a user's meal, symptom (DormeTo) and bowel logs through three DAOs and limits non-members
 * to a fixed number of distinct local days with any log. Every write path that sets log fields,
 * except updateMealNote, calls checkFreeDayLimit before touching a DAO. That check reads the
 * membership flow and the timestamps of all three tables. getDayRange buckets timestamps into
 * days, both for that count and for upsertMealLog's one-meal-per-slot lookup. Reads either keep a
 * DAO flow open (observeRecentDays) or take one snapshot of it with first().
 */
package com.prirozo.app.data.repository

import app.challenge.StateFailureException
import com.prirozo.app.data.local.dao.BowelLogDao
import com.prirozo.app.data.local.dao.MealLogDao
import com.prirozo.app.data.local.dao.DormeToDao
import com.prirozo.app.data.local.entity.BowelLogEntity
import com.prirozo.app.data.local.entity.MealLogEntity
import com.prirozo.app.data.local.entity.DormeToEntity
import app.i18n.Localizer
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * The DAO properties are public, so a write made directly on them does not go through
 * checkFreeDayLimit.
 */
class LoggingRepository(
    val mealDao: MealLogDao,
    val symptomDao: DormeToDao,
    val bowelDao: BowelLogDao,
    private val membershipRepository: MembershipRepository
) {
    fun observeRecentDays(days: Int, userId: String): Flow<List<DormeToEntity>> {
        // The 24L makes the product Long, so a large days value does not overflow Int. The window
        // is rolling from now and not aligned to midnight: days = 7 reaches back 604,800,000 ms.
        val from = System.currentTimeMillis() - days * 24L * 60 * 60 * 1000
        return symptomDao.observeSince(userId, from)
    }

    suspend fun upsertDormeTo(
        existingId: String?,
        userId: String,
        dateMs: Long,
        bloating: Int,
        pain: Int,
        gas: Int,
        mood: Int,
        stress: Int,
        notes: String?
    ) {
        // The check runs before the branch, so updates are gated as well as inserts. It throws
        // before any DAO call, so a rejected write leaves nothing behind.
        checkFreeDayLimit(userId, dateMs)
        if (existingId == null) {
            // No id is passed, so the new row gets the entity's default id.
            symptomDao.insert(
                DormeToEntity(
                    userId = userId,
                    date = dateMs,
                    bloating = bloating,
                    pain = pain,
                    gas = gas,
                    mood = mood,
                    stress = stress,
                    notes = notes
                )
            )
        } else {
            // This builds a new entity instead of copying the stored row, so any field not passed
            // here takes the constructor default.
            symptomDao.update(
                DormeToEntity(
                    id = existingId,
                    userId = userId,
                    date = dateMs,
                    bloating = bloating,
                    pain = pain,
                    gas = gas,
                    mood = mood,
                    stress = stress,
                    notes = notes
                )
            )
        }
    }

    suspend fun upsertMealLog(
        editId: String?,
        userId: String,
        mealType: String,
        dateMs: Long,
        foodIds: List<String>,
        freeText: String?,
        portionNote: String?,
        quickLevel: String?
    ) {
        checkFreeDayLimit(userId, dateMs)
        // start and end bound the local day containing dateMs, as the key for the per-slot lookup.
        val (start, end) = getDayRange(dateMs)
        // Meals keep one row per user, meal type and local day. A second entry for the same slot
        // updates that row, keeping its id; an edit updates the row it names.
        val existing = if (editId != null) mealDao.getById(editId)
            else mealDao.getForDayMealType(userId, mealType, start, end)
        // An editId that matches no row also yields null here, and the meal is inserted with a
        // fresh id instead of editId.
        if (existing == null) {
            // foodIds are stored as one comma-joined string. An empty list stores "", and
            // suggestFoods later splits this string on commas.
            mealDao.insert(
                MealLogEntity(
                    userId = userId,
                    date = dateMs,
                    mealType = mealType,
                    foodIds = foodIds.joinToString(","),
                    freeText = freeText,
                    portionNote = portionNote,
                    quickLevel = quickLevel
                )
            )
        } else {
            // copy keeps the stored id and userId, so the userId argument is not written on this
            // path.
            mealDao.update(
                existing.copy(
                    date = dateMs,
                    mealType = mealType,
                    foodIds = foodIds.joinToString(","),
                    freeText = freeText,
                    portionNote = portionNote,
                    quickLevel = quickLevel,
                    updatedAt = System.currentTimeMillis()
                )
            )
        }
    }

    /** Inserts a row when [editId] is null, else updates that row; returns the row's id, or null for an unknown [editId]. */
    suspend fun upsertBowelLog(
        editId: String?,
        userId: String,
        dateMs: Long,
        bristolType: Int,
        urgency: Int,
        bloodPresent: Boolean,
        notes: String?
    ): String? {
        if (editId != null) {
            // editId is returned only if updateBowelLog found the row. An unknown id gives null
            // and inserts nothing.
            return if (updateBowelLog(editId, dateMs, bristolType, urgency, bloodPresent, notes)) editId else null
        }
        return insertBowelLog(userId, dateMs, bristolType, urgency, bloodPresent, notes)
    }

    suspend fun insertBowelLog(
        userId: String,
        timestamp: Long,
        bristolType: Int,
        urgency: Int,
        bloodPresent: Boolean,
        notes: String?
    ): String {
        // The limit is checked against the new timestamp before the entity is built.
        checkFreeDayLimit(userId, timestamp)
        val entity = BowelLogEntity(
            userId = userId,
            date = timestamp,
            bristolType = bristolType,
            urgency = urgency,
            bloodPresent = bloodPresent,
            notes = notes
        )
        bowelDao.insert(entity)
        // The id is read from the object built here, so the caller gets it without querying the
        // DAO again.
        return entity.id
    }

    /**
     * 非会员：最多累计 7 个「身体记录日」（该自然日是否有任一条餐段/症状/排便记录）。
     * 写入发生在已有记录的日期不受限；第 8 个不同日期写入抛错。
     */
    suspend fun checkFreeDayLimit(userId: String, timestamp: Long) {
        // first() takes the flow's current membership value. Members skip every count below.
        if (membershipRepository.isMemberFlow.first()) return
        val dayStarts = mutableSetOf<Long>()
        // Each call reads every timestamp of the user from all three tables. Converting them to
        // local-midnight keys in a set makes a meal, a symptom and a bowel log on the same day
        // count as one day.
        mealDao.allTimestamps(userId).forEach { dayStarts.add(getDayRange(it).first) }
        symptomDao.allTimestamps(userId).forEach { dayStarts.add(getDayRange(it).first) }
        bowelDao.allTimestamps(userId).forEach { dayStarts.add(getDayRange(it).first) }
        val thisDay = getDayRange(timestamp).first
        // The free allowance is 7 distinct days. With 7 already used, a write on one of those days
        // passes, and a write on an 8th day throws. With 6 used, any day passes and becomes the
        // 7th.
        if (thisDay !in dayStarts && dayStarts.size >= 7) {
            throw StateFailureException(
                Localizer.localize("免费记录已使用 7 天。开通会员后可继续记录，已有数据会完整保留。")
            )
        }
    }

    companion object {
        /** Local midnight of the day containing [timestamp], and that moment plus 24 hours. */
        fun getDayRange(timestamp: Long): Pair<Long, Long> {
            // The start uses the device's default time zone. The end is a fixed 24 hours later, so
            // on a daylight-saving change day it misses or overshoots local midnight by an hour.
            val cal = Calendar.getInstance()
            cal.timeInMillis = timestamp
            cal.set(Calendar.HOUR_OF_DAY, 0)
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.MILLISECOND, 0)
            val start = cal.timeInMillis
            return Pair(start, start + 24L * 60 * 60 * 1000)
        }
    }

    suspend fun updateBowelLog(
        id: String,
        timestamp: Long,
        bristolType: Int,
        urgency: Int,
        bloodPresent: Boolean,
        notes: String?
    ): Boolean {
        // An unknown id returns false. The limit is checked against the stored row's userId, since
        // no userId is passed in.
        val existing = bowelDao.getById(id) ?: return false
        checkFreeDayLimit(existing.userId, timestamp)
        bowelDao.update(
            existing.copy(
                date = timestamp,
                bristolType = bristolType,
                urgency = urgency,
                bloodPresent = bloodPresent,
                notes = notes,
                updatedAt = System.currentTimeMillis()
            )
        )
        return true
    }

    suspend fun updateMealLog(
        id: String,
        mealType: String,
        timestamp: Long,
        foodIds: List<String>,
        freeText: String?,
        portionNote: String?,
        quickLevel: String?
    ) {
        // An unknown id returns without writing or signalling.
        val existing = mealDao.getById(id) ?: return
        checkFreeDayLimit(existing.userId, timestamp)
        mealDao.update(
            existing.copy(
                date = timestamp,
                mealType = mealType,
                foodIds = foodIds.joinToString(","),
                freeText = freeText,
                portionNote = portionNote,
                quickLevel = quickLevel,
                updatedAt = System.currentTimeMillis()
            )
        )
    }

    /**
     * No day-limit check runs here, because the date does not change. Only freeText and updatedAt
     * are replaced.
     */
    suspend fun updateMealNote(id: String, note: String) {
        val existing = mealDao.getById(id) ?: return
        mealDao.update(
            existing.copy(
                freeText = note,
                updatedAt = System.currentTimeMillis()
            )
        )
    }

    suspend fun updateDormeTo(
        id: String,
        timestamp: Long,
        bloating: Int,
        pain: Int,
        gas: Int,
        mood: Int,
        stress: Int,
        notes: String?
    ) {
        // As in updateMealLog, an unknown id returns silently, and the limit uses the stored
        // userId with the new timestamp.
        val existing = symptomDao.getById(id) ?: return
        checkFreeDayLimit(existing.userId, timestamp)
        symptomDao.update(
            existing.copy(
                date = timestamp,
                bloating = bloating,
                pain = pain,
                gas = gas,
                mood = mood,
                stress = stress,
                notes = notes,
                updatedAt = System.currentTimeMillis()
            )
        )
    }

    /**
     * The day is always today's local day, whatever date the caller has in mind.
     */
    suspend fun getMealLogForDay(userId: String, mealType: String): MealLogEntity? {
        val (start, end) = getDayRange(System.currentTimeMillis())
        return mealDao.getForDayMealType(userId, mealType, start, end)
    }

    /** Foods of the last 30 days' meals that contain [query], most often logged first. */
    suspend fun suggestFoods(userId: String, query: String): List<String> =
        mealDao.observeSince(userId, System.currentTimeMillis() - 30L * 24 * 60 * 60 * 1000).first()
            .flatMap { it.foodIds.split(",") }
            .filter { it.isNotBlank() && it.contains(query.trim(), ignoreCase = true) }
            .groupingBy { it }.eachCount().entries
            .sortedByDescending { it.value }
            .take(8)
            .map { it.key }

    /**
     * A since-value of 0L passes every row dated at or after the epoch. first() returns one
     * snapshot instead of keeping the flow open, and the next two methods work the same way.
     */
    suspend fun getAllMealLogs(userId: String): List<MealLogEntity> = mealDao.observeSince(userId, 0L).first()

    suspend fun getAllSymptomLogs(userId: String): List<DormeToEntity> = symptomDao.observeSince(userId, 0L).first()

    suspend fun getAllBowelLogs(userId: String): List<BowelLogEntity> = bowelDao.observeSince(userId, 0L).first()
}
