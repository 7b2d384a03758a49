/*
 * Keeps the latest three-axis accelerometer and magnetometer samples in two arrays that persist
 * between events. Once both kinds have arrived, every later event from either sensor rebuilds a
 * rotation matrix, takes its first orientation angle and writes it, wrapped into 0 to 360 degrees,
 * to the activity's stamp view. The class does not register itself; it exposes the manager and
 * both sensors for that.
 */
package app.camera

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.map.timestampcamera.activities.MainActivity

/**
 * Turns the camera screen's compass stamp: from the last accelerometer and magnetometer readings it
 * works out the azimuth (degrees from magnetic north) and hands it to the stamp view.
 */
class OrientationSensorListener(private val activity: MainActivity) : SensorEventListener {
    val sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * Null on a device without the sensor; no events of that kind then arrive and the azimuth is
     * never updated.
     */
    val accelerometer: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    val magnetometer: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
    private val gravity = FloatArray(3)
    private val geomagnetic = FloatArray(3)
    /**
     * Stay false until the first sample of each kind, so no azimuth is computed from arrays that
     * were never filled.
     */
    private var hasGravity = false
    private var hasGeomagnetic = false

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            // Only x, y and z are copied, into arrays reused for every event.
            Sensor.TYPE_ACCELEROMETER -> { event.values.copyInto(gravity, 0, 0, 3); hasGravity = true }
            Sensor.TYPE_MAGNETIC_FIELD -> { event.values.copyInto(geomagnetic, 0, 0, 3); hasGeomagnetic = true }
            else -> return
        }
        if (!hasGravity || !hasGeomagnetic) return
        val rotation = FloatArray(9)
        // False when the readings give no usable rotation, e.g. in free fall; the stamp then keeps
        // its previous azimuth.
        if (!SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) return
        val orientation = FloatArray(3)
        SensorManager.getOrientation(rotation, orientation)
        val azimuth = Math.toDegrees(orientation[0].toDouble()).toFloat()
        // getOrientation gives the azimuth from -180 to 180 degrees; adding 360 and taking the
        // remainder maps -90 to 270 and leaves 45 at 45.
        activity.binding.stampView.compassAzimuth = (azimuth + 360f) % 360f
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
