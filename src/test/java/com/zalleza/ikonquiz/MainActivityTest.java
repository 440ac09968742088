/*
 * Launches MainActivity under Robolectric and checks that the first seeded question fills the
 * three option texts and the picture.
 */
package com.zalleza.ikonquiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    @Test
    public void launchShowsTheFirstQuestion()
    {
        // setup drives the activity through create, start and resume, so onCreate has already
        // filled the views.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("AIRPLANE", ((TextView) activity.findViewById(R.id.option1)).getText().toString());
        assertEquals("ANTHEM", ((TextView) activity.findViewById(R.id.option2)).getText().toString());
        assertEquals("APOLOGY", ((TextView) activity.findViewById(R.id.option3)).getText().toString());
        ImageView image = activity.findViewById(R.id.image);
        // The shadow records which resource id created the drawable, which the ImageView itself
        // does not expose.
        assertEquals(R.drawable.airplane, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
