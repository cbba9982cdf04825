/** Short name of androidx.appcompat.app.AppCompatActivity (appcompat), the superclass the code names. */
package d.b.k;

import androidx.appcompat.app.AppCompatActivity;

public class i_2 extends AppCompatActivity {
}
