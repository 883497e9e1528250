/*
 * Loads the raw logos resource as one string of text.
 */
package app.billing;

import android.content.Context;

import com.quiz.thousand_logos.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class LogoReader {
    public final Context context;

    public LogoReader(Context context) {
        this.context = context;
    }

    /**
     * Appends a newline after every line, so lines "a" and "b" give "a\nb\n"; an IOException or
     * NullPointerException is swallowed, and whatever was read so far, possibly "", is returned.
     */
    public final String readLogos() {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(R.raw.logos)))) {
            String line;
            while ((line = bufferedReader.readLine()) != null)
                builder.append(line).append("\n");
        } catch (NullPointerException | IOException ignored) { }
        return builder.toString();
    }
}
