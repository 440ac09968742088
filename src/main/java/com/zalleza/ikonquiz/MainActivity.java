/*
 * Reads all stored questions through a DBHelper on launch and fills the picture and three option
 * views from the first one.
 */
package com.zalleza.ikonquiz;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The launcher: opens the question bank through DBHelper and shows the first question.
 */
public class MainActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below can find these views.
        setContentView(R.layout.activity_main);

        // An empty question table yields an empty list, so get(0) would throw here.
        Question q = new DBHelper(this).getAllQuestions().get(0);
        ((ImageView) findViewById(R.id.image)).setImageResource(q.getImage());
        ((TextView) findViewById(R.id.option1)).setText(q.getOption1());
        ((TextView) findViewById(R.id.option2)).setText(q.getOption2());
        ((TextView) findViewById(R.id.option3)).setText(q.getOption3());
    }
}
