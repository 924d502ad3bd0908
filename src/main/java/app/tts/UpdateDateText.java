/*
 * Holds one last-change date string, given to the constructor; the no-argument constructor leaves
 * it null.
 */
package app.tts;

public class UpdateDateText {

    private String update_Last_Change_Date;

    public String getUpdate_Last_Change_Date() {
        return update_Last_Change_Date;
    }

    public UpdateDateText() {
    }

    public UpdateDateText(String update_Last_Change_Date) {
        this.update_Last_Change_Date = update_Last_Change_Date;
    }
}
