package app.notification;

import android.app.Notification;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.J_2;
import androidx.core.app.T_2;
import androidx.core.app.m_2;

/**
 * Media-style applier. On API 34+ the base {@link Notification.MediaStyle} goes
 * through an extra configuration step before the compact action indices are set;
 * on older APIs the indices are set on the plain style.
 */
public final class MediaStyleApplier extends J_2 {

    public int[] compactActionIndices;

    /**
     * The cast to T_2 below means apply throws ClassCastException for any other builder type. Both
     * branches end by handing the style to the raw builder; only API 34+ adds the createTokenStyle
     * step, and it runs before the indices are applied.
     */
    @Override
    public final void apply(m_2 builder) {
        if (Build.VERSION.SDK_INT >= 34) {
            Notification.MediaStyle style = MediaStyleHelper.createMediaStyle();
            style = NotificationStyleKt.createTokenStyle(style, null, 0, null, Boolean.FALSE);
            style = MediaStyleHelper.applyMediaStyle(style, compactActionIndices, null);
            Notification.Builder raw = ((T_2) builder).b;
            MediaStyleHelper.setStyle(raw, style);
        } else {
            Notification.MediaStyle style = MediaStyleHelper.createMediaStyle();
            style = MediaStyleHelper.applyMediaStyle(style, compactActionIndices, null);
            Notification.Builder raw = ((T_2) builder).b;
            MediaStyleHelper.setStyle(raw, style);
        }
    }

    @Override
    public final RemoteViews makeContentView(m_2 builder) {
        return null;
    }

    @Override
    public final RemoteViews makeBigContentView(m_2 builder) {
        return null;
    }
}
