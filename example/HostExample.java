/*
 * Plays the host around the plugin library under Robolectric and prints what each call returns.
 * The Application is handed to the fsm config first, because PluginManager.getApplication reads it
 * back from there. An observer on the fpu bus then carries out each SmallAction, and it must be
 * added before startAction is called, since startAction only publishes the action. After that the
 * run exercises the registry, update and set-up requests, PluginService and the process name.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.yy.android.small.Small;
import com.yy.android.small.SmallAction;
import com.yy.android.small.plugin.PluginManager;
import com.yy.mobile.config.fsm;
import com.yy.mobile.fpu;
import com.yy.small.pluginmanager.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the host app around the library and prints what each call gives. Run it with
 * mvn -B test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    interface Greeter {
        String greet();
    }

    @Test
    public void run() {
        Application application = RuntimeEnvironment.getApplication();
        // Must come before the next line, or getApplication has no context to return.
        fsm.zxf().setContext(application);
        System.out.println("1. getApplication: " + PluginManager.INSTANCE.getApplication());

        fpu.zhu().addObserver((bus, event) -> {
            SmallAction action = (SmallAction) event;
            if (action.fromActivity() != null) {
                // An action that carries an activity is started from that activity, which keeps it
                // in the activity's task.
                action.fromActivity().startActivity(action.intent());
            } else {
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK on
                // Android.
                application.startActivity(action.intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Small.startAction(new Intent("com.example.FROM_ACTIVITY"), activity);
        // Robolectric records started intents instead of launching them, so this prints the intent
        // that the observer forwarded.
        System.out.println("2. started from the activity: " + shadowOf(activity).getNextStartedActivity());
        // With the boolean overload the action carries no activity, so the observer takes the
        // application branch.
        Small.startAction(new Intent("com.example.FROM_APPLICATION"), true);
        System.out.println("2. started from the application: " + shadowOf(application).getNextStartedActivity());

        PluginManager.INSTANCE.register(Greeter.class, () -> "hello from the registry");
        System.out.println("3. query: " + PluginManager.INSTANCE.query(Greeter.class).greet());
        PluginManager.INSTANCE.unregister(Greeter.class);
        // Prints null, because unregister removes the entry and query then finds nothing.
        System.out.println("3. query after unregister: " + PluginManager.INSTANCE.query(Greeter.class));

        // The listener runs with true before this call returns, so its line prints ahead of step
        // 5.
        Small.addUpdatePluginsRequest(PluginService.LOAD_MODE_LAUNCH,
                isSuccess -> System.out.println("4. update request finished: " + isSuccess));
        Small.addSetUpPluginRequest("plugin", result -> System.out.println("4. set-up request: " + result));

        PluginService service = Robolectric.buildService(PluginService.class).create().get();
        // Prints the value of Service.START_STICKY.
        System.out.println("5. PluginService start result: " + service.onStartCommand(new Intent(), 0, 1));

        System.out.println("6. currentProcessName: " + Small.currentProcessName(application));
    }
}
