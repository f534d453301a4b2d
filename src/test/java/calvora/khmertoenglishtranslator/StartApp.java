package calvora.khmertoenglishtranslator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches the app through AppHost and, given -Dtext=..., types the text and taps
 * search; then prints what the main screen shows.
 * mvn -B test -Dtest=StartApp -Dtext="good morning"
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity main = AppHost.launch();
        String text = System.getProperty("text", "");
        if (!text.isEmpty()) {
            AppHost.translate(main, text);
        }
        System.out.println("From:   " + main.sourceLangLabel.getText());
        System.out.println("To:     " + main.targetLangLabel.getText());
        System.out.println("Input:  " + main.inputEditText.getText());
        System.out.println("Output: " + main.outputTextView.getText());
        AppHost.server.stop();
    }
}
