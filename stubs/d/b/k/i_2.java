package d.b.k;

import androidx.appcompat.app.AppCompatActivity;

/** Short name of androidx.appcompat.app.AppCompatActivity (appcompat), the superclass the code names. */
public class i_2 extends AppCompatActivity {
}
