/*
 * Holds one quiz item as plain mutable fields, filled either all at once by the five-argument
 * constructor or one by one through setters after the empty constructor.
 */
package com.zalleza.ikonquiz;

/**
 * One picture question: the R.drawable id of its picture, three options, and answerNr, the 1-based
 * slot of the correct option.
 */
public class Question
{
    private int image;
    private String option1;
    private String option2;
    private String option3;
    /**
     * Stored as given with no range check; the seeded rows use only 1, 2 and 3, each for 11 of the
     * 33 questions.
     */
    private int answerNr;

    /**
     * Leaves image and answerNr at 0 and all three options null until the setters run.
     */
    public Question()
    {
    }

    public Question(int image, String option1, String option2, String option3, int answerNr)
    {
        this.image = image;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.answerNr = answerNr;
    }

    public int getImage()
    {
        return image;
    }

    public void setImage(int image)
    {
        this.image = image;
    }

    public String getOption1()
    {
        return option1;
    }

    public void setOption1(String option1)
    {
        this.option1 = option1;
    }

    public String getOption2()
    {
        return option2;
    }

    public void setOption2(String option2)
    {
        this.option2 = option2;
    }

    public String getOption3()
    {
        return option3;
    }

    public void setOption3(String option3)
    {
        this.option3 = option3;
    }

    public int getAnswerNr()
    {
        return answerNr;
    }

    public void setAnswerNr(int answerNr)
    {
        this.answerNr = answerNr;
    }
}
