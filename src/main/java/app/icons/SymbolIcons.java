/*
 * Builds, once when the class initializes, a fixed map from dotted symbol-name strings to Material
 * filled icon vectors, so code holding such a name can find an icon to draw. The static block
 * fills a 74-slot Pair array, one entry per name, and passes it to Kotlin's mapOf, which keeps
 * array order. Several names share one icon, but no name appears twice, so each key resolves to
 * the icon on its own line.
 */
package app.icons;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.MenuBookKt;
import androidx.compose.material.icons.filled.AccessibilityNewKt;
import androidx.compose.material.icons.filled.AccountCircleKt;
import androidx.compose.material.icons.filled.AirKt;
import androidx.compose.material.icons.filled.AirlineSeatReclineNormalKt;
import androidx.compose.material.icons.filled.ApartmentKt;
import androidx.compose.material.icons.filled.AutorenewKt;
import androidx.compose.material.icons.filled.BedtimeKt;
import androidx.compose.material.icons.filled.BiotechKt;
import androidx.compose.material.icons.filled.BoltKt;
import androidx.compose.material.icons.filled.CalendarMonthKt;
import androidx.compose.material.icons.filled.CalendarViewDayKt;
import androidx.compose.material.icons.filled.CardGiftcardKt;
import androidx.compose.material.icons.filled.CheckCircleKt;
import androidx.compose.material.icons.filled.ChecklistKt;
import androidx.compose.material.icons.filled.CloudKt;
import androidx.compose.material.icons.filled.CoffeeKt;
import androidx.compose.material.icons.filled.DeviceThermostatKt;
import androidx.compose.material.icons.filled.DirectionsRunKt;
import androidx.compose.material.icons.filled.DirectionsWalkKt;
import androidx.compose.material.icons.filled.EmojiEventsKt;
import androidx.compose.material.icons.filled.EmojiObjectsKt;
import androidx.compose.material.icons.filled.EnergySavingsLeafKt;
import androidx.compose.material.icons.filled.EventAvailableKt;
import androidx.compose.material.icons.filled.ExploreKt;
import androidx.compose.material.icons.filled.FamilyRestroomKt;
import androidx.compose.material.icons.filled.FavoriteKt;
import androidx.compose.material.icons.filled.FlightKt;
import androidx.compose.material.icons.filled.Groups2Kt;
import androidx.compose.material.icons.filled.HealthAndSafetyKt;
import androidx.compose.material.icons.filled.HomeKt;
import androidx.compose.material.icons.filled.HourglassBottomKt;
import androidx.compose.material.icons.filled.LibraryBooksKt;
import androidx.compose.material.icons.filled.LightbulbKt;
import androidx.compose.material.icons.filled.LocalDiningKt;
import androidx.compose.material.icons.filled.LocalFireDepartmentKt;
import androidx.compose.material.icons.filled.LocalGroceryStoreKt;
import androidx.compose.material.icons.filled.MailKt;
import androidx.compose.material.icons.filled.MapKt;
import androidx.compose.material.icons.filled.MedicalServicesKt;
import androidx.compose.material.icons.filled.MedicationKt;
import androidx.compose.material.icons.filled.MonitorHeartKt;
import androidx.compose.material.icons.filled.MonitorWeightKt;
import androidx.compose.material.icons.filled.NightsStayKt;
import androidx.compose.material.icons.filled.NotificationsKt;
import androidx.compose.material.icons.filled.OpacityKt;
import androidx.compose.material.icons.filled.PeopleKt;
import androidx.compose.material.icons.filled.PsychologyKt;
import androidx.compose.material.icons.filled.PublicKt;
import androidx.compose.material.icons.filled.RestaurantMenuKt;
import androidx.compose.material.icons.filled.SchoolKt;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material.icons.filled.SelfImprovementKt;
import androidx.compose.material.icons.filled.SettingsKt;
import androidx.compose.material.icons.filled.ShieldKt;
import androidx.compose.material.icons.filled.SpaKt;
import androidx.compose.material.icons.filled.StarsKt;
import androidx.compose.material.icons.filled.TakeoutDiningKt;
import androidx.compose.material.icons.filled.TimelineKt;
import androidx.compose.material.icons.filled.TipsAndUpdatesKt;
import androidx.compose.material.icons.filled.TrendingUpKt;
import androidx.compose.material.icons.filled.VaccinesKt;
import androidx.compose.material.icons.filled.VerifiedUserKt;
import androidx.compose.material.icons.filled.WarningKt;
import androidx.compose.material.icons.filled.WaterDropKt;
import androidx.compose.material.icons.filled.WbTwilightKt;
import androidx.compose.material.icons.filled.WomanKt;
import androidx.compose.material.icons.filled.WorkKt;

/**
 * Declared abstract and given only static state, so it is used through the class and its symbols
 * field rather than through instances.
 */
public abstract class SymbolIcons {
    /**
     * Typed Object but holds the Map built in the static block, keyed by name string with icon
     * vectors as values; callers cast it to Map before lookup. A name that is not listed gives
     * null from get, so callers need their own fallback icon.
     */
    public static final Object symbols;

    static {
        // One Icons.Filled receiver serves every extension getter except the menu-book entry,
        // which reads from the AutoMirrored.Filled set instead.
        Icons.Filled filled = Icons.Filled.INSTANCE;
        // The length must equal the number of filled slots: mapOf reads every element and splits
        // it into key and value, so a slot left null would throw during class initialization and
        // leave SymbolIcons unusable.
        Pair[] pairArr = new Pair[74];
        // Keys match exactly, with no case folding or prefix search: "lightbulb.fill" gives
        // Lightbulb here, while "lightbulb.circle.fill" gives the different EmojiObjects icon.
        pairArr[0] = new Pair("lightbulb.fill", LightbulbKt.getLightbulb(filled));
        pairArr[1] = new Pair("map.fill", MapKt.getMap(filled));
        pairArr[2] = new Pair("exclamationmark.shield.fill", ShieldKt.getShield(filled));
        // Entries are paired by meaning, not spelling: "waveform.path.ecg" shares no words with
        // MonitorHeart, so the name alone does not predict the icon.
        pairArr[3] = new Pair("waveform.path.ecg", MonitorHeartKt.getMonitorHeart(filled));
        pairArr[4] = new Pair("person.crop.circle.badge.checkmark", VerifiedUserKt.getVerifiedUser(filled));
        pairArr[5] = new Pair("fork.knife.circle.fill", LocalDiningKt.getLocalDining(filled));
        pairArr[6] = new Pair("cart.fill", LocalGroceryStoreKt.getLocalGroceryStore(filled));
        // "wind" here and "lungs.fill" further down both resolve to the Air icon.
        pairArr[7] = new Pair("wind", AirKt.getAir(filled));
        pairArr[8] = new Pair("figure.stand", AccessibilityNewKt.getAccessibilityNew(filled));
        pairArr[9] = new Pair("calendar.badge.clock", EventAvailableKt.getEventAvailable(filled));
        // This key ends in "filled", not "fill"; a lookup of "hourglass.bottomhalf.fill" finds
        // nothing and returns null.
        pairArr[10] = new Pair("hourglass.bottomhalf.filled", HourglassBottomKt.getHourglassBottom(filled));
        pairArr[11] = new Pair("figure.seated.side", AirlineSeatReclineNormalKt.getAirlineSeatReclineNormal(filled));
        pairArr[12] = new Pair("drop.triangle.fill", WaterDropKt.getWaterDrop(filled));
        pairArr[13] = new Pair("drop.circle.fill", OpacityKt.getOpacity(filled));
        pairArr[14] = new Pair("leaf.circle.fill", EnergySavingsLeafKt.getEnergySavingsLeaf(filled));
        pairArr[15] = new Pair("moon.stars.fill", NightsStayKt.getNightsStay(filled));
        pairArr[16] = new Pair("figure.dress.line.vertical.figure", WomanKt.getWoman(filled));
        // Shares the Psychology icon with "brain.head.profile"; changing one line leaves the other
        // name on the old icon.
        pairArr[17] = new Pair("brain.fill", PsychologyKt.getPsychology(filled));
        pairArr[18] = new Pair("cloud.rain.fill", CloudKt.getCloud(filled));
        // "person.2.fill" (People) and "figure.2" (Groups2) read alike but map to different icons.
        pairArr[19] = new Pair("person.2.fill", PeopleKt.getPeople(filled));
        pairArr[20] = new Pair("sunrise.fill", WbTwilightKt.getWbTwilight(filled));
        pairArr[21] = new Pair("calendar.day.timeline.leading", CalendarViewDayKt.getCalendarViewDay(filled));
        pairArr[22] = new Pair("list.clipboard.fill", ChecklistKt.getChecklist(filled));
        // "pills.circle.fill" and "pills.fill" two lines down are separate keys that both map to
        // Medication, so a lookup of either draws the same image.
        pairArr[23] = new Pair("pills.circle.fill", MedicationKt.getMedication(filled));
        pairArr[24] = new Pair("cross.case.fill", MedicalServicesKt.getMedicalServices(filled));
        pairArr[25] = new Pair("pills.fill", MedicationKt.getMedication(filled));
        // Same Favorite icon as "heart.fill"; distinct keys may point at one vector without
        // conflict, since only a repeated key would overwrite an entry.
        pairArr[26] = new Pair("heart.text.square.fill", FavoriteKt.getFavorite(filled));
        pairArr[27] = new Pair("airplane.circle.fill", FlightKt.getFlight(filled));
        pairArr[28] = new Pair("figure.and.child.holdinghands", FamilyRestroomKt.getFamilyRestroom(filled));
        pairArr[29] = new Pair("figure.walk.motion", DirectionsWalkKt.getDirectionsWalk(filled));
        // Search backs both "magnifyingglass.circle.fill" and plain "magnifyingglass"; the circle
        // variant draws the same glyph.
        pairArr[30] = new Pair("magnifyingglass.circle.fill", SearchKt.getSearch(filled));
        // HealthAndSafety serves both this key and plain "stethoscope".
        pairArr[31] = new Pair("stethoscope.circle.fill", HealthAndSafetyKt.getHealthAndSafety(filled));
        pairArr[32] = new Pair("figure.run", DirectionsRunKt.getDirectionsRun(filled));
        pairArr[33] = new Pair("moon.zzz.fill", BedtimeKt.getBedtime(filled));
        // The only entry taken from Icons.AutoMirrored.Filled: that icon is flipped horizontally
        // in right-to-left layouts, unlike the plain filled icons.
        pairArr[34] = new Pair("menucard.fill", MenuBookKt.getMenuBook(Icons.AutoMirrored.Filled.INSTANCE));
        pairArr[35] = new Pair("takeoutbag.and.cup.and.straw.fill", TakeoutDiningKt.getTakeoutDining(filled));
        pairArr[36] = new Pair("gift.fill", CardGiftcardKt.getCardGiftcard(filled));
        pairArr[37] = new Pair("building.2.fill", ApartmentKt.getApartment(filled));
        pairArr[38] = new Pair("flame.fill", LocalFireDepartmentKt.getLocalFireDepartment(filled));
        pairArr[39] = new Pair("envelope.fill", MailKt.getMail(filled));
        pairArr[40] = new Pair("thermometer.sun.fill", DeviceThermostatKt.getDeviceThermostat(filled));
        pairArr[41] = new Pair("arrow.clockwise.circle.fill", AutorenewKt.getAutorenew(filled));
        // Not the same icon as plain "globe": this key maps to Public, while "globe" maps to
        // Explore.
        pairArr[42] = new Pair("globe.asia.australia.fill", PublicKt.getPublic(filled));
        pairArr[43] = new Pair("scalemass.fill", MonitorWeightKt.getMonitorWeight(filled));
        pairArr[44] = new Pair("syringe.fill", VaccinesKt.getVaccines(filled));
        pairArr[45] = new Pair("figure.2", Groups2Kt.getGroups2(filled));
        pairArr[46] = new Pair("graduationcap.fill", SchoolKt.getSchool(filled));
        pairArr[47] = new Pair("briefcase.fill", WorkKt.getWork(filled));
        pairArr[48] = new Pair("books.vertical.fill", LibraryBooksKt.getLibraryBooks(filled));
        pairArr[49] = new Pair("fork.knife", RestaurantMenuKt.getRestaurantMenu(filled));
        pairArr[50] = new Pair("leaf.fill", SpaKt.getSpa(filled));
        pairArr[51] = new Pair("cup.and.saucer.fill", CoffeeKt.getCoffee(filled));
        pairArr[52] = new Pair("heart.fill", FavoriteKt.getFavorite(filled));
        pairArr[53] = new Pair("brain.head.profile", PsychologyKt.getPsychology(filled));
        pairArr[54] = new Pair("exclamationmark.triangle", WarningKt.getWarning(filled));
        pairArr[55] = new Pair("checkmark.circle.fill", CheckCircleKt.getCheckCircle(filled));
        // Plain "calendar" maps to CalendarMonth, apart from "calendar.badge.clock" and
        // "calendar.day.timeline.leading", which use other icons.
        pairArr[56] = new Pair("calendar", CalendarMonthKt.getCalendarMonth(filled));
        pairArr[57] = new Pair("stethoscope", HealthAndSafetyKt.getHealthAndSafety(filled));
        pairArr[58] = new Pair("testtube.2", BiotechKt.getBiotech(filled));
        pairArr[59] = new Pair("sparkles", StarsKt.getStars(filled));
        pairArr[60] = new Pair("lungs.fill", AirKt.getAir(filled));
        pairArr[61] = new Pair("bolt.heart.fill", BoltKt.getBolt(filled));
        pairArr[62] = new Pair("figure.mind.and.body", SelfImprovementKt.getSelfImprovement(filled));
        pairArr[63] = new Pair("lightbulb.circle.fill", EmojiObjectsKt.getEmojiObjects(filled));
        pairArr[64] = new Pair("wand.and.stars", TipsAndUpdatesKt.getTipsAndUpdates(filled));
        pairArr[65] = new Pair("chart.line.uptrend.xyaxis", TrendingUpKt.getTrendingUp(filled));
        pairArr[66] = new Pair("chart.bar.fill", TimelineKt.getTimeline(filled));
        pairArr[67] = new Pair("house.fill", HomeKt.getHome(filled));
        pairArr[68] = new Pair("magnifyingglass", SearchKt.getSearch(filled));
        pairArr[69] = new Pair("trophy.fill", EmojiEventsKt.getEmojiEvents(filled));
        pairArr[70] = new Pair("gearshape.fill", SettingsKt.getSettings(filled));
        // Differs from "person.crop.circle.badge.checkmark", which maps to VerifiedUser rather
        // than AccountCircle.
        pairArr[71] = new Pair("person.crop.circle", AccountCircleKt.getAccountCircle(filled));
        pairArr[72] = new Pair("bell.fill", NotificationsKt.getNotifications(filled));
        pairArr[73] = new Pair("globe", ExploreKt.getExplore(filled));
        // mapOf copies the pairs into an insertion-ordered map, so iteration follows slots 0 to
        // 73; with every key unique, no later pair replaces an earlier one. To add a name, add a
        // Pair above and grow the array by one.
        symbols = MapsKt.mapOf(pairArr);
    }
}
