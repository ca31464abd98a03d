// Stand-in for the consent SDK's component: h gives the consent information (ConsentInformation), e the form
// provider (k_2); b holds the stored consent state.
package u2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.ump.ConsentInformation;

public final class d_2 {
    public static d_2 instance;

    public final Application a;
    public final SharedPreferences b;
    public final Provider h;
    public final Provider e;

    public d_2(Application application) {
        this.a = application;
        this.b = application.getSharedPreferences("consent", Context.MODE_PRIVATE);
        ConsentInformation information = new ConsentInformation(this);
        this.h = () -> information;
        k_2 forms = new k_2(this);
        this.e = () -> forms;
    }

    public static synchronized d_2 a(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (instance == null || instance.a != application) {
            instance = new d_2(application);
        }
        return instance;
    }
}
