/*
 * Checks that RegisterActivity fetches its country list on creation and, once a country is
 * selected, that country's states.
 */
package in.onwin.onwin.Activity;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.onwin.onwin.R;
import in.onwin.onwin.TestServer;

/** One request from an app screen to the stand-in server and back. */
@RunWith(RobolectricTestRunner.class)
public class StandInServerTest {

    @After
    public void settle() {
        TestServer.settle();
    }

    @Test
    public void registerScreenLoadsCountriesAndTheChosenCountrysStates() {
        TestServer.start();
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        TestServer.awaitCall("countries");
        Spinner countries = activity.findViewById(R.id.sp_country);
        // Three spinner entries, with India at index 1 of countryModelArrayList.
        assertEquals(3, countries.getCount());
        assertEquals("India", activity.countryModelArrayList.get(1).getCountry_name());

        countries.setSelection(2);
        TestServer.awaitCall("states");
        Spinner states = activity.findViewById(R.id.sp_state);
        // Country position 2 yields two state entries, with California at index 1.
        assertEquals(2, states.getCount());
        assertEquals("California", activity.stateLivingInModelArrayList.get(1).getName());
    }
}
