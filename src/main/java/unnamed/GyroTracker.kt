/*
 * Integrates gyroscope angular rates into three angles, each clamped to ±60 degrees. It calls
 * MotionListener.onMotion when any angle has moved by more than 5 hundredths of a radian since the
 * previous event. getInstance keeps one shared tracker, and each caller replaces its context and
 * listener. start registers the tracker with the sensor service. stop unregisters it and drops the
 * shared instance, so the next getInstance builds a fresh tracker with zeroed angles.
 */
package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import java.lang.ref.WeakReference

class GyroTracker(context: Context?, listener: MotionListener?) : SensorEventListener {

    private var sensorManager: SensorManager? = null

    /**
     * Held weakly. If the context has been collected, start finds no SensorManager and registers
     * nothing.
     */
    private var contextRef: WeakReference<Context>
    private var listener: MotionListener?

    var lastTimestamp = 0L
    var angleX = 0.0
    var angleY = 0.0
    var angleZ = 0.0
    var lastX = 0
    var lastY = 0
    var lastZ = 0

    // 角度阈值（60 度，弧度）
    private val maxAngle = Math.PI / 3.0

    init {
        contextRef = WeakReference<Context>(context)
        this.listener = listener
    }

    companion object {
        private var instance: GyroTracker? = null

        @JvmStatic
        fun getInstance(context: Context, listener: MotionListener): GyroTracker? {
            if (this.instance == null) {
                synchronized(GyroTracker::class.java) {
                    if (this.instance == null) {
                        this.instance = GyroTracker(context, listener)
                    }
                }
            }
            // a later caller's context and listener replace the earlier ones
            return instance?.apply {
                contextRef = WeakReference<Context>(context)
                this.listener = listener
            }
        }
    }

    // 向传感器服务注册 / 注销陀螺仪监听
    fun start() {
        sensorManager = contextRef.get()?.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        sensorManager?.run {
            registerListener(this@GyroTracker, getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_GAME)
        }
    }

    fun stop() {
        sensorManager?.unregisterListener(this)
        // a stopped tracker no longer keeps its listener in the shared instance
        synchronized(GyroTracker::class.java) {
            if (instance === this) instance = null
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    // 传感器回调
    override fun onSensorChanged(event: SensorEvent) {
        // The first event only records its timestamp, because there is no earlier time to
        // integrate from.
        if (lastTimestamp != 0L) {
            // 时间差（纳秒），乘 1e-9 换算为秒
            val dT = event.timestamp - lastTimestamp
            // Adds rate times elapsed seconds. For example, 0.5 rad/s over 20,000,000 ns adds 0.01
            // rad.
            angleX += (event.values[0] * dT * 1e-9f)
            if (angleX > maxAngle) {
                angleX = maxAngle
            }
            if (angleX < -maxAngle) {
                angleX = -maxAngle
            }
            angleY += (event.values[1] * dT * 1e-9f)
            if (angleY > maxAngle) {
                angleY = maxAngle
            }
            if (angleY < -maxAngle) {
                angleY = -maxAngle
            }
            angleZ += (event.values[2] * dT * 1e-9f)
            if (angleZ > maxAngle) {
                angleZ = maxAngle
            }
            if (angleZ < -maxAngle) {
                angleZ = -maxAngle
            }

            // 向下取整
            val x = Math.floor(angleX * 100).toInt()
            val y = Math.floor(angleY * 100).toInt()
            val z = Math.floor(angleZ * 100).toInt()

            // 任一方向的变化超过 5 时通过回调上报
            val deltaX = Math.abs(x - lastX)
            val deltaY = Math.abs(y - lastY)
            val deltaZ = Math.abs(z - lastZ)
            if (deltaX > 5 || deltaY > 5 || deltaZ > 5) {
                listener?.onMotion(deltaX, deltaY, deltaZ)
            }

            // 记录本次的值
            this.lastX = x
            this.lastY = y
            this.lastZ = z
        }
        this.lastTimestamp = event.timestamp
    }
}
