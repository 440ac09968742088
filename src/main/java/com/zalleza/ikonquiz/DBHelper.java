/*
 * Creates, seeds and reads the quiz's SQLite table of picture questions. When the database is
 * first opened, SQLiteOpenHelper calls onCreate, which makes the table and inserts a fixed set of
 * Question rows through addQuestion; onUpgrade drops the table and runs that same path again. The
 * db field is shared: onCreate stores the handle the helper passes in so that addQuestion can
 * insert, and the two read methods replace it with getReadableDatabase() before querying. Each
 * read turns every row back into a Question and returns them in an ArrayList.
 */
package com.zalleza.ikonquiz;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DBHelper extends SQLiteOpenHelper
{
    /**
     * Holds whichever handle was set last: the one given to onCreate while seeding, or the one
     * from getReadableDatabase() in a read. addQuestion depends on it being set first.
     */
    private SQLiteDatabase db;
    private static final String DATABASE_NAME = "Quiz.db";
    /**
     * With VERSION_CODE 4, a database already at version 4 is left as it is, while one at version
     * 3 goes through onUpgrade.
     */
    private static final int DATABASE_VERSION = BuildConfig.VERSION_CODE;


    public DBHelper(Context context)
    {
        // onUpgrade runs on an installed database only when this version number is raised, so each
        // build with a new version code reseeds. Until then, onCreate runs once, on first open.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // This must come before fillQuestionsTable, because addQuestion inserts through the field
        // and not through a parameter.
        this.db = db;

        // SQLite gives the column type IMAGE numeric affinity, so the int drawable ids are stored
        // as integers. AUTOINCREMENT numbers rows by insert order, so the first question seeded
        // gets _id 1.
        final String CREATE_TABLE =
                "CREATE TABLE quiz_questions ( " +
                        "_id INTEGER PRIMARY KEY AUTOINCREMENT, image" +
                        " IMAGE, option1 TEXT, option2 TEXT, " +
                        "option3 TEXT, answer_nr INTEGER)";
        db.execSQL(CREATE_TABLE);
        fillQuestionsTable();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Every stored row is discarded, and onCreate then rebuilds the table and reseeds it. An
        // older install therefore ends up with the same rows as a new one.
        db.execSQL("DROP TABLE IF EXISTS quiz_questions");
        onCreate(db);
    }

    /**
     * The image column stores R.drawable ids from the build that created the table. Resource ids
     * can shift between builds, so the database version follows the app's version code. answer_nr is
     * the 1-based option slot: 2 means option2 is correct. Of the 33 rows, the first 11 answer 1,
     * the next 11 answer 2, and the last 11 answer 3.
     */
    private void fillQuestionsTable()
    {
        // One variable is reused for each row, since addQuestion copies its fields into
        // ContentValues before the next assignment.
        Question q;

        q = new Question(R.drawable.airplane, "AIRPLANE", "ANTHEM", "APOLOGY", 1);
        addQuestion(q);
        q = new Question(R.drawable.anthem, "ANTHEM", "B-DAY", "BLING BLING", 1);
        addQuestion(q);
        q = new Question(R.drawable.apology, "APOLOGY", "DUMB&DUMMER", "GOODBYE ROAD", 1);
        addQuestion(q);
        q = new Question(R.drawable.bday, "B-DAY", "I’M OK", "KILLING ME", 1);
        addQuestion(q);
        q = new Question(R.drawable.bi, "B.I (ex-member)", "Bobby", "Chan", 1);
        addQuestion(q);
        q = new Question(R.drawable.blingbling, "BLING BLING", "LOVE SCENARIO", "MY TYPE", 1);
        addQuestion(q);
        q = new Question(R.drawable.bobby, "Bobby", "Song", "DK", 1);
        addQuestion(q);
        q = new Question(R.drawable.chan, "Chan", "B.I (ex-member)", "Jay", 1);
        addQuestion(q);
        q = new Question(R.drawable.chanmaknae, "Chan", "Ju-ne", "Song", 1);
        addQuestion(q);
        q = new Question(R.drawable.dk, "DK", "Bobby", "B.I (ex-member)", 1);
        addQuestion(q);
        q = new Question(R.drawable.dumbanddummer, "DUMB&DUMMER", "ANTHEM", "AIRPLANE", 1);
        addQuestion(q);
        q = new Question(R.drawable.goodbyeroad, "APOLOGY", "GOODBYE ROAD", "B-DAY", 2);
        addQuestion(q);
        q = new Question(R.drawable.ikon, "YGE", "iKON", "IKONIC", 2);
        addQuestion(q);
        q = new Question(R.drawable.ikonic, "IKONS", "IKONIC", "IKONIAN", 2);
        addQuestion(q);
        q = new Question(R.drawable.imok, "BLING BLING", "I’M OK", "DUMB&DUMMER", 2);
        addQuestion(q);
        q = new Question(R.drawable.jay, "Chan", "Jay", "DK", 2);
        addQuestion(q);
        q = new Question(R.drawable.jayoldest, "Song", "Jay", "Ju-ne", 2);
        addQuestion(q);
        q = new Question(R.drawable.june, "Bobby", "Ju-ne", "Chan", 2);
        addQuestion(q);
        q = new Question(R.drawable.jungchanwoo, "Kim Dong-hyuk", "Jung Chan-woo", "Kim Han-bin", 2);
        addQuestion(q);
        q = new Question(R.drawable.killingme, "GOODBYE ROAD", "KILLING ME", "I’M OK", 2);
        addQuestion(q);
        q = new Question(R.drawable.kimdonghyuk, "Kim Jin-hwan", "Kim Dong-hyuk", "Kim Ji-won", 2);
        addQuestion(q);
        q = new Question(R.drawable.kimhanbin, "Koo Jun-hoe", "Kim Han-bin", "Song Yoon-hyung", 2);
        addQuestion(q);
        q = new Question(R.drawable.kimjinhwan, "Koo Jun-hoe", "Jung Chan-woo", "Kim Jin-hwan", 3);
        addQuestion(q);
        q = new Question(R.drawable.kimjiwon, "Kim Han-bin", "Song Yoon-hyung", "Kim Ji-won", 3);
        addQuestion(q);
        q = new Question(R.drawable.koojunhoe, "Kim Dong-hyuk", "Jung Chan-woo", "Koo Jun-hoe", 3);
        addQuestion(q);
        q = new Question(R.drawable.lovescenario, "AIRPLANE", "APOLOGY", "LOVE SCENARIO", 3);
        addQuestion(q);
        q = new Question(R.drawable.mytype, "DUMB&DUMMER", "LOVE SCENARIO", "MY TYPE", 3);
        addQuestion(q);
        q = new Question(R.drawable.rhythmta, "WHAT’S WRONG", "MY TYPE", "RHYTHM TA", 3);
        addQuestion(q);
        q = new Question(R.drawable.sepfiftwefif, "15 September 2014", "15 October 2015", "15 September 2015", 3);
        addQuestion(q);
        q = new Question(R.drawable.song, "B.I (ex-member)", "Chan", "Song", 3);
        addQuestion(q);
        q = new Question(R.drawable.songyoonhyung, "Koo Jun-hoe", "Jung Chan-woo", "Song Yoon-hyung", 3);
        addQuestion(q);
        q = new Question(R.drawable.whatswrong, "#WYD", "GOODBYE ROAD", "WHAT’S WRONG", 3);
        addQuestion(q);
        q = new Question(R.drawable.wyd, "RHYTHM TA", "BLING BLING", "#WYD", 3);
        addQuestion(q);
    }

    /**
     * Runs inside onCreate, which SQLiteOpenHelper wraps in a transaction, so all the seed inserts
     * commit together when onCreate returns.
     */
    private void addQuestion(Question question)
    {
        ContentValues values = new ContentValues();
        values.put("image", question.getImage());
        values.put("option1", question.getOption1());
        values.put("option2", question.getOption2());
        values.put("option3", question.getOption3());
        values.put("answer_nr", question.getAnswerNr());
        // Column keys must match the names in CREATE_TABLE, and _id is left out so SQLite assigns
        // it.
        db.insert("quiz_questions", null, values);
    }

    public ArrayList<Question> getAllQuestions()
    {
        ArrayList<Question> questionList = new ArrayList<>();
        // When this is the first open, or the version has changed, this call runs onCreate or
        // onUpgrade before returning, so the table is filled before the query below.
        db = getReadableDatabase();

        // The query has no ORDER BY, so SQLite does not promise an order, and callers should not
        // rely on row order.
        Cursor c = db.rawQuery("SELECT * FROM quiz_questions", null);

        // On an empty table moveToFirst returns false and the method returns an empty list. The
        // do/while reads the first row before it advances.
        if (c.moveToFirst())
        {
            do
            {
                Question question = new Question();
                // Column indexes are looked up by name for each row, so the code does not depend
                // on the column order of SELECT *.
                question.setImage(c.getInt(c.getColumnIndex("image")));
                question.setOption1(c.getString(c.getColumnIndex("option1")));
                question.setOption2(c.getString(c.getColumnIndex("option2")));
                question.setOption3(c.getString(c.getColumnIndex("option3")));
                question.setAnswerNr(c.getInt(c.getColumnIndex("answer_nr")));
                questionList.add(question);
            }
            while (c.moveToNext());
        }

        // The cursor is closed only after every row has been copied into plain Question objects,
        // so the list stays usable once it is closed.
        c.close();
        return questionList;
    }

    /**
     * Builds each Question the same way as getAllQuestions, from every row of the table.
     */
    public ArrayList<Question> getQuestions(String category)
    {
        ArrayList<Question> questionList = new ArrayList<>();
        db = getReadableDatabase();


        // The same unfiltered query as in getAllQuestions, so both methods return the same rows.
        Cursor c = db.rawQuery("SELECT * FROM quiz_questions", null);

        if (c.moveToFirst())
        {
            do
            {
                Question question = new Question();
                question.setImage(c.getInt(c.getColumnIndex("image")));
                question.setOption1(c.getString(c.getColumnIndex("option1")));
                question.setOption2(c.getString(c.getColumnIndex("option2")));
                question.setOption3(c.getString(c.getColumnIndex("option3")));
                question.setAnswerNr(c.getInt(c.getColumnIndex("answer_nr")));
                questionList.add(question);


            }
            while (c.moveToNext());
        }

        // The cursor is released before returning; the Questions hold copied values, not cursor
        // references.
        c.close();
        return questionList;
    }
}
