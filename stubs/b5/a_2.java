// Stand-in for Play Core's ReviewException: the review failed because there is no store app.
package b5;

public class a_2 extends Exception {
    public a_2(int errorCode, int unused) {
        super("Review Error(" + errorCode
                + "): The Play Store app is either not installed or not the official version.");
    }
}
