/*
 * Click callback for a notification card that acts on the captured item's id: classId 0 calls the
 * view model's dismiss, and any other value calls markRead. The private method names don't follow
 * that mapping, so read the switch rather than the names.
 */
package app.ui.settings;

import com.prirozo.app.ui.settings.NotificationCenterViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NotificationActionHandler implements Function0 {
    public final NotificationItem $item;
    public final NotificationCenterViewModel $vm;
    public final int classId;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return NotificationCard$lambda$7$lambda$6$lambda$5$lambda$2();
            default:
                return NotificationCard$lambda$7$lambda$4$lambda$0$lambda$3();
        }
    }

    /**
     * The item is held by reference and its id is read at click time, not at construction.
     */
    public NotificationActionHandler(NotificationCenterViewModel notificationCenterViewModel, NotificationItem notificationItem, int i) {
        this.classId = i;
        this.$vm = notificationCenterViewModel;
        this.$item = notificationItem;
    }

    private Unit NotificationCard$lambda$7$lambda$4$lambda$0$lambda$3() {
        this.$vm.markRead(this.$item.id);
        return Unit.INSTANCE;
    }

    private Unit NotificationCard$lambda$7$lambda$6$lambda$5$lambda$2() {
        this.$vm.dismiss(this.$item.id);
        return Unit.INSTANCE;
    }
}
