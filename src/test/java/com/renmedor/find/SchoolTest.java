/*
 * Checks under Robolectric, with no user logged in, that the third page of the find tab's pager
 * requests the first page of lessons with ten rows. It also checks that tapping a lesson's video
 * area opens SchoolPlayActivity, which sets that lesson's video path on its VideoView and starts
 * it.
 */
package com.renmedor.find;

import static com.renmedor.find.FindScreens.openFindTab;
import static com.renmedor.find.FindScreens.openStarted;
import static com.renmedor.find.FindScreens.tap;
import static com.renmedor.find.FindScreens.waitForRow;
import static com.renmedor.find.FindScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.VideoView;

import com.renmedor.find.activity.SchoolPlayActivity;
import com.renmedor.standin.Backend;
import com.renmedor.testsupport.Host;
import com.renmedor.standin.Req;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 学堂 tab lists the lessons; a lesson plays its video. */
@RunWith(RobolectricTestRunner.class)
public class SchoolTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        Host.createProviders();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void aLessonOfTheSchoolTabPlaysItsVideo() throws Exception {
        AppCompatActivity tab = openFindTab();
        ((ViewPager) tab.findViewById(R.id.find_fragment_viewpager)).setCurrentItem(2);
        RecyclerView lessons = (RecyclerView) tab.findViewById(R.id.find_exchange_refreshlayout).findViewById(R.id.find_recycle);
        // Lesson paging starts at page 0 with 10 rows per request.
        Req sent = backend.await("SysLesson!findDetail");
        assertEquals("0", sent.query("page"));
        assertEquals("10", sent.query("rows"));

        tap(waitForRow(lessons, "正确的充电方式").findViewById(R.id.find_relative_video));
        SchoolPlayActivity play = openStarted(tab, SchoolPlayActivity.class);
        waitForText(play, "正确的充电方式");
        VideoView video = play.findViewById(R.id.video_player);
        assertEquals("http://bbs.forum.example/data/video/lesson_charge.mp4", shadowOf(video).getVideoPath());
        // The shadow records the last state asked of the VideoView; START means start() was
        // called.
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }
}
