/*
 * A plain mutable holder for one quiz question, with a getter and setter for the text, the four
 * options and the answer. It has no validation or logic.
 */
package com.ixmelix.mahirbahasainggris.database.model;

/**
 * One quiz question with its four options and the letter ("A" to "D") of the right one.
 */
public class TriviaQuestion {
    /**
     * Every field starts null, so a question that is missing a setter call returns null for that
     * part.
     */
    private String question;
    private String optA;
    private String optB;
    private String optC;
    private String optD;
    /**
     * Holds the option letter, not the option's text, so a choice is checked against the letter
     * and not against optA to optD.
     */
    private String answer;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getOptA() {
        return optA;
    }

    public void setOptA(String optA) {
        this.optA = optA;
    }

    public String getOptB() {
        return optB;
    }

    public void setOptB(String optB) {
        this.optB = optB;
    }

    public String getOptC() {
        return optC;
    }

    public void setOptC(String optC) {
        this.optC = optC;
    }

    public String getOptD() {
        return optD;
    }

    public void setOptD(String optD) {
        this.optD = optD;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
