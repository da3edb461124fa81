package com.renmedor.mall.car;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.renmedor.mall.MallScreens;
import com.renmedor.mall.R;
import com.renmedor.mall.ui.CarShowFragment;
import com.renmedor.mall.ui.goodsdeteails.EDetailsActivity;
import com.renmedor.testsupport.Idle;

import cn.finalteam.rxgalleryfinal.MediaActivity;

import java.io.File;
import java.io.FileOutputStream;

import java.util.List;
import java.util.Random;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the car-buying tests do on the mall's screens: open them as the app does, type, tap, read. */
final class CarScreens extends MallScreens {

    /** The car page of the mall, then its "立即购车" button: the car-buying screen. */
    static EDetailsActivity openCarDetails() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        CarShowFragment page = new CarShowFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, page).commitNow();
        page.setUserVisibleHint(true);
        tap(page.getView().findViewById(R.id.mall_carshow_buy));
        return openStarted(EDetailsActivity.class);
    }

    /** The screen that an ARouter navigation or startActivity opened (the next one started). */
    static <A extends Activity> A openStarted(Class<A> type) {
        Idle.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    /** Waits for the replies until the screen shows every expected text; returns what it shows. */
    static List<String> shown(Activity screen, String... expected) {
        return shown(root(screen), expected);
    }

    /** Waits until the view with this id shows this text. */
    static void waitForText(Activity screen, int id, String expected) {
        try {
            Idle.until(() -> expected.equals(text(screen, id)));
        } catch (AssertionError timedOut) {
            throw new AssertionError("shows " + text(screen, id) + ", expected " + expected);
        }
    }

    static void waitForToast(String text) {
        try {
            Idle.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError timedOut) {
            throw new AssertionError("last toast " + ShadowToast.getTextOfLatestToast() + ", expected " + text);
        }
    }

    /**
     * Taps what shows this text as a finger would: a radio button or check box itself, else the
     * nearest view around it that handles taps (a list row, a plan row).
     */
    static void tapText(Activity screen, String text) {
        layout(root(screen));
        View view = withText(root(screen), text);
        if (view == null) throw new AssertionError("no " + text + " in " + texts(root(screen)));
        View target = view;
        if (!(view instanceof CompoundButton)) {
            while (!target.hasOnClickListeners() && target.getParent() instanceof View) target = (View) target.getParent();
            if (!target.hasOnClickListeners()) target = view;
        }
        tap(target);
    }

    /** Taps the view with this id (e.g. a check box) in the row that shows this text. */
    static void tapInRow(Activity screen, String rowText, int id) {
        layout(root(screen));
        View view = withText(root(screen), rowText);
        if (view == null) throw new AssertionError("no " + rowText + " in " + texts(root(screen)));
        View row = view;
        while (row.findViewById(id) == null && row.getParent() instanceof View) row = (View) row.getParent();
        tap(row.findViewById(id));
    }

    /** A photo in the device's Pictures folder, as the gallery lists it. */
    static File photo(String name, int side) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        int[] pixels = new int[side * side];
        Random random = new Random(side);
        for (int i = 0; i < pixels.length; i++) pixels[i] = 0xff000000 | random.nextInt(0xffffff);
        Bitmap bitmap = Bitmap.createBitmap(pixels, side, side, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Picks the photo of this name in the gallery that the tap opened. */
    static void pickInGallery(String name) {
        MediaActivity gallery = openStarted(MediaActivity.class);
        ListView list = (ListView) ((android.view.ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
        layout(list.getRootView());
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(list.getItemAtPosition(i))) {
                list.performItemClick(list.getChildAt(i), i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no " + name + " in the gallery");
    }

    private CarScreens() {
    }
}
