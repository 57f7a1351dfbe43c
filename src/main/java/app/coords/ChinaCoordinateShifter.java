/*
 * Adapts a ShiftForChina instance to the GeoJSON CoordinateShifter interface. Forward shifts pass
 * lon and lat to its shift method and read "lon" and "lat" back from the JSON text it returns.
 * Unshifting does no reverse conversion and returns the input coordinates as given.
 */
package app.coords;

import com.mapbox.geojson.Point;
import com.mapbox.geojson.shifter.CoordinateShifter;
import com.mapbox.mapboxsdk.plugins.china.shift.ShiftForChina;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChinaCoordinateShifter implements CoordinateShifter {
  private ShiftForChina shifter = new ShiftForChina();

  @Override
  public List<Double> shiftLonLat(double lon, double lat) {
    return shiftWithService(lon, lat);
  }
  @Override
  public List<Double> shiftLonLatAlt(double lon, double lat, double alt) {
    List<Double> result = shiftWithService(lon, lat);
    result.add(alt);
    return result;
  }

  @Override
  public List<Double> unshiftPoint(Point point) {
    List<Double> result = new ArrayList<>(2);
    result.add(point.longitude());
    result.add(point.latitude());
    return result;
  }

  @Override
  public List<Double> unshiftPoint(List<Double> coordinates) {
    return coordinates;
  }

  private List<Double> shiftWithService(double lon, double lat) {
    String shifted = shifter.shift(lon, lat);
    // Capacity three leaves room for the altitude that shiftLonLatAlt appends after lon and lat.
    List<Double> result = new ArrayList<>(3);
    try {
      JSONObject response = new JSONObject(shifted);
      double newLon = response.getDouble("lon");
      double newLat = response.getDouble("lat");
      result.add(newLon);
      result.add(newLat);
    } catch (JSONException e) {
      result.add(lon);
      result.add(lat);
      e.printStackTrace();
    }
    return result;
  }
}
