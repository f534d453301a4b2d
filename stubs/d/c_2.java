// Stand-in for AndroidX ActivityResultContracts.StartActivityForResult: wraps the result code and data.
package d;

import android.content.Intent;

import androidx.activity.result.a_2;

public class c_2 {
    public a_2 c(int resultCode, Intent data) {
        return new a_2(resultCode, data);
    }
}
