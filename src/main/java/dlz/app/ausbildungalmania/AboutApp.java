/*
 * Fills the about screen with fixed text, a version label and the app name. The action bar's home
 * button acts like the back button.
 */
package dlz.app.ausbildungalmania;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.TextView;

public class AboutApp extends AppCompatActivity {

    /**
     * The body text shown in about_text. Explicit newline characters split it into separate lines,
     * and the blank lines come from the repeated "\n".
     */
    String aboutAppString = "نحن هنا من اجل مساعدتك لكي تكون في اعلى مستويات النجاح\n" +
            "تم انشاء هذا التطبيق من اجلكم \n" +
            "التطبيق يحتوي على  المئات من المهن اوسبيلدونغ \n" +
            "وايضا في كل مقالة يوجد موقع من خلالها تسطتيع ان تعرف اكثر عن المهنة او تبحث عن المهنة لان هناك مئات من المهن الشاغرة \n" +
            "اذا كان لديكم اي سؤال او استفسار لا تتردد ابدا في تواصل معنا من خلال البريد الالكتروني :\n" +
            "contact@app.example\n\n\n" +
            "اتمنى لكم النجاح الدائم في حياتكم \n" +
            "لا تنسى مشاركة هذا التطبيق مع الاصديقاء";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null and the
        // setText calls fail.
        setContentView(R.layout.activity_about_app);
        TextView textView_about_version = findViewById(R.id.about_version);
        TextView textView_about_name = findViewById(R.id.about_name);
        TextView textView_about_text = findViewById(R.id.about_text);
        TextView textView_about_author = findViewById(R.id.about_author);
        textView_about_version.setText("الإصدار:  1.0.4");
        textView_about_name.setText(getString(R.string.app_name));
        textView_about_text.setText(aboutAppString);
        textView_about_author.setText("2017");
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar's home/up button. Returning true marks the event as
        // handled, so the superclass does not also process it.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
