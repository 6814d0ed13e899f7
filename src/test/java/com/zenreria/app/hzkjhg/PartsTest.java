package com.zenreria.app.hzkjhg;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.zenreria.app.hzkjhg.adapter.ExercisesFragmentPagerAdapter;
import com.zenreria.app.hzkjhg.utils.play.PlayService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

public class PartsTest extends AppTest {

    /** Removing the current question (error book, collection) shows the next one in its place. */
    @Test
    public void removedExercisePageDisappears() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setId(android.R.id.list);
        activity.setContentView(pager);
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            fragments.add(new Fragment());
        }
        ExercisesFragmentPagerAdapter adapter = new ExercisesFragmentPagerAdapter(activity.getSupportFragmentManager(), activity, fragments);
        pager.setAdapter(adapter);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment removed = fragments.remove(pager.getCurrentItem());
        adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, adapter.getCount());
        assertFalse(removed.isAdded());
        assertSame(fragments.get(0), adapter.instantiateItem(pager, 0));
    }

    /** The listening page chains explanation audio by the completion callback. */
    @Test
    public void playServicePlaysAndReportsCompletion() {
        String url = "http://127.0.0.1/media/a.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        PlayService service = Robolectric.buildService(PlayService.class).create().get();
        AtomicInteger completed = new AtomicInteger();
        service.setOnCompleteListener(completed::incrementAndGet);

        service.play(url);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        service.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(0, completed.get());
        service.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(1, completed.get());
    }
}
