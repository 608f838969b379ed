/*
 * Pairs one question with its answer as two Strings, fixed at construction and read back through
 * the getters.
 */
package in.onwin.onwin.Models;

/**
 * One entry of faqs.
 */
public class FaqModel {
    private String question;
    private String answer;

    public FaqModel(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
