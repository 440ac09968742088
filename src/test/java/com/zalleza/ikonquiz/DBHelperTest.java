/*
 * Checks DBHelper against a real SQLite database under Robolectric: the 33 seeded questions in
 * order, that getQuestions ignores its category, that an upgrade or an older stored version leaves
 * exactly the seeded rows, and that an empty table reads as an empty list. Each test builds its
 * own helper in setUp and compares questions as one string of all five fields.
 */
package com.zalleza.ikonquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest
{
    private DBHelper helper;

    @Before
    public void setUp()
    {
        helper = new DBHelper(RuntimeEnvironment.getApplication());
    }

    private static String row(Question q)
    {
        // Joining every field lets one assertEquals compare a whole question and show all its
        // fields on failure.
        return q.getImage() + "|" + q.getOption1() + "|" + q.getOption2() + "|" + q.getOption3() + "|" + q.getAnswerNr();
    }

    @Test
    public void firstOpenSeedsTheQuestionsInOrder()
    {
        ArrayList<Question> all = helper.getAllQuestions();
        assertEquals(33, all.size());
        assertEquals(R.drawable.airplane + "|AIRPLANE|ANTHEM|APOLOGY|1", row(all.get(0)));
        assertEquals(R.drawable.goodbyeroad + "|APOLOGY|GOODBYE ROAD|B-DAY|2", row(all.get(11)));
        assertEquals(R.drawable.kimjinhwan + "|Koo Jun-hoe|Jung Chan-woo|Kim Jin-hwan|3", row(all.get(22)));
        assertEquals(R.drawable.wyd + "|RHYTHM TA|BLING BLING|#WYD|3", row(all.get(32)));
        // Sized 4 so answerNr 1 to 3 index it directly; slot 0 must stay zero, and a value above 3
        // would throw.
        int[] answers = new int[4];
        for (Question q : all)
        {
            answers[q.getAnswerNr()]++;
        }
        assertEquals("[0, 11, 11, 11]", Arrays.toString(answers));
    }

    @Test
    public void getQuestionsReturnsEveryRowWhateverTheCategory()
    {
        ArrayList<Question> all = helper.getAllQuestions();
        ArrayList<Question> some = helper.getQuestions("no such category");
        assertEquals(all.size(), some.size());
        for (int i = 0; i < all.size(); i++)
        {
            assertEquals(row(all.get(i)), row(some.get(i)));
        }
    }

    @Test
    public void upgradeLeavesExactlyTheSeededRows()
    {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Adds one row beyond the seed, taking the count from 33 to 34 so the upgrade's effect is
        // visible.
        db.execSQL("INSERT INTO quiz_questions (image, option1, option2, option3, answer_nr) VALUES (?, ?, ?, ?, ?)",
                new Object[] {0, "a", "b", "c", 1});
        assertEquals(34, helper.getAllQuestions().size());
        helper.onUpgrade(db, 1, 2);
        ArrayList<Question> all = helper.getAllQuestions();
        assertEquals(33, all.size());
        assertEquals(R.drawable.airplane + "|AIRPLANE|ANTHEM|APOLOGY|1", row(all.get(0)));
    }

    @Test
    public void databaseFromAnEarlierBuildIsReseeded()
    {
        SQLiteDatabase old = helper.getWritableDatabase();
        // Zeroes every image and marks the file as version 1, then closes it, so the next helper
        // to open it sees an older version and runs its upgrade path; the restored airplane image
        // shows the rows were reseeded.
        old.execSQL("UPDATE quiz_questions SET image = 0");
        old.setVersion(1);
        helper.close();
        ArrayList<Question> all = new DBHelper(RuntimeEnvironment.getApplication()).getAllQuestions();
        assertEquals(33, all.size());
        assertEquals(R.drawable.airplane + "|AIRPLANE|ANTHEM|APOLOGY|1", row(all.get(0)));
    }

    @Test
    public void emptyTableGivesEmptyList()
    {
        helper.getWritableDatabase().delete("quiz_questions", null, null);
        assertTrue(helper.getAllQuestions().isEmpty());
    }
}
