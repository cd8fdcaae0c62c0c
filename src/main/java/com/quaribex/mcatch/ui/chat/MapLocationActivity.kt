/*
 * Map screen that runs in one of two modes, chosen by the "lat" and "lng" intent extras. With no
 * coordinates, it follows the device location and reverse-geocodes the map centre each time the
 * camera moves. Each result updates the address label and the stored coordinates, and "Send" takes
 * a map screenshot and returns its file path, coordinates and address as the activity result. With
 * coordinates, it centres on them and shows a marker whose info window displays the "poi" extra.
 * The MapView lifecycle calls are forwarded from the activity.
 */
package com.quaribex.mcatch.ui.chat

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.bribenex.base.ui.activity.BaseActivity
import com.bribenex.base.utils.FileUtils
import com.quaribex.mcatch.R
import com.quaribex.mcatch.widget.BottomActionBar

class MapLocationActivity : BaseActivity(), GeocodeSearch.OnGeocodeSearchListener {
    /**
     * In pick mode these hold the point of the last successful reverse-geocode, not the live
     * camera centre, and they are what clipMap returns.
     */
    var latitude:Double? =0.0
    var longitude:Double? = 0.0
    var mUiSettings: UiSettings? = null
    var myLocationStyle: MyLocationStyle? = null
    /**
     * Inflated once on first use and then reused for every info window request.
     */
    var infoWindow: View?=null
    var poi:String? = null
    var mMapView: MapView? = null
    var geocoderSearch: GeocodeSearch?=null
    private var aMap: AMap? = null
    var bitmapDescriptor:BitmapDescriptor?=null

    /**
     * Reads the extras here, so the mode is known before the layout is chosen. Only the pair (0.0,
     * 0.0) selects the pick layout: lat=0.0, lng=0.0 gives activity_map_location, while lat=31.2,
     * lng=0.0 gives activity_map_location1. A real point at exactly 0,0 is therefore treated as
     * "no location given".
     */
    override fun resLayoutId(): Int {
        latitude = intent.getDoubleExtra("lat",0.0)
        longitude = intent.getDoubleExtra("lng",0.0)
        return if(latitude==0.0 && longitude == 0.0){
            R.layout.activity_map_location
        }else{
            R.layout.activity_map_location1
        }
    }

    override fun initActivityComponent() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mMapView is only assigned in initView, so this forwards the saved state only if initView
        // has already run inside super.onCreate; otherwise the ?. call does nothing.
        mMapView?.onCreate(savedInstanceState)
    }

    override fun initView() {
        findViewById<BottomActionBar>(R.id.mBottomActionBar).setRightText("Send")
        findViewById<BottomActionBar>(R.id.mBottomActionBar).setBackgroundResource(R.color.white)
        mMapView = findViewById<MapView>(R.id.mMapView)
        // The map is taken from the view only once, so a later initView call keeps the existing
        // AMap instance.
        if (aMap == null) {
            this.aMap = mMapView?.map
        }
        aMap?.showIndoorMap(true)
        aMap?.setMapLanguage("en")
        mUiSettings = aMap?.uiSettings
        mUiSettings?.run {
            logoPosition = 2
            isZoomGesturesEnabled=true
            isScrollGesturesEnabled=true
            isRotateGesturesEnabled = false
            isTiltGesturesEnabled = true
            isGestureScaleByMapCenter = true

            isZoomControlsEnabled = false
            isCompassEnabled = false
        }

        // Zoom level 15 is applied in both modes; view mode then only moves the centre, so this
        // zoom is kept.
        aMap?.moveCamera(CameraUpdateFactory.zoomTo(15f))

        // Pick mode: shows the Send action and tracks the device position with a custom icon.
        if( latitude == 0.0 && longitude == 0.0){
            findViewById<BottomActionBar>(R.id.mBottomActionBar).setRightVisible(true)
            myLocationStyle = MyLocationStyle()
            // The location refresh interval is given in milliseconds, so this is every 2 seconds.
            myLocationStyle?.interval(2000)
            bitmapDescriptor  = BitmapDescriptorFactory
                    .fromBitmap(BitmapFactory.decodeResource(resources, R.mipmap.coord))
            myLocationStyle?.myLocationIcon(bitmapDescriptor)
            // Transparent stroke and fill hide the accuracy circle, so only the coord icon is
            // drawn.
            myLocationStyle?.strokeColor(Color.TRANSPARENT)
            myLocationStyle?.radiusFillColor(Color.TRANSPARENT)
            aMap?.myLocationStyle = myLocationStyle
            aMap?.isMyLocationEnabled = true
            myLocationStyle?.myLocationType(4)
            myLocationStyle?.showMyLocation(true)
            geocoderSearch = GeocodeSearch(this)
            geocoderSearch?.setOnGeocodeSearchListener(this)

            // Look up the address of the map centre whenever the camera moves
            aMap?.setOnCameraChangeListener(object: AMap.OnCameraChangeListener{
                // Fires on every camera change, not only when movement ends, so one geocode
                // request can be issued per change; replies arrive in onRegeocodeSearched.
                override fun onCameraChange(p0: CameraPosition) {
                    val latlng: LatLng = p0.target
                    val latLonPoint = LatLonPoint(latlng.latitude,latlng.longitude)
                    // The query covers a 200-metre search radius around the centre and uses the
                    // AMap "autonavi" coordinate system.
                    var query = RegeocodeQuery(latLonPoint, 200f,
                            "autonavi")
                    geocoderSearch?.getFromLocationAsyn(query)
                }

                override fun onCameraChangeFinish(p0: CameraPosition) {
                }
            })

            findViewById<BottomActionBar>(R.id.mBottomActionBar).setOnRightTextViewClickListener {
                clipMap()
            }

        }else{
            findViewById<BottomActionBar>(R.id.mBottomActionBar).setRightVisible(false)
            poi = intent.getStringExtra("poi")
            // The ?: fallbacks only matter if the fields were set to null, since getDoubleExtra
            // always returns a number.
            aMap?.moveCamera(CameraUpdateFactory.newLatLng(LatLng(latitude?:0.0,longitude?:0.0)))
            val options = MarkerOptions()
            options.position(LatLng(latitude?:0.0,longitude?:0.0))
            options.title(poi)
            options.draggable(false)
            options.icon(BitmapDescriptorFactory
                    .fromBitmap(BitmapFactory.decodeResource(resources,
                            R.mipmap.icon_map_pointer)))
            val marker = aMap?.addMarker(options)
            aMap?.setInfoWindowAdapter(object: AMap.ImageInfoWindowAdapter{

                // Returning 0 means the window is not refreshed on a timer.
                override fun getInfoWindowUpdateTime(): Long {
                    return 0
                }
                override fun getInfoWindow(p0: Marker): View {
                    if (infoWindow == null) {
                        infoWindow = LayoutInflater.from(this@MapLocationActivity).inflate(R.layout.custom_info_window,null)
                    }
                    render(p0, infoWindow!!)
                    return infoWindow!!
                }
                override fun getInfoContents(p0: Marker?): View? {
                    return null
                }

            })
            // Opens the window right away, so the poi text shows without a tap on the marker.
            marker?.showInfoWindow()
        }

    }

    /**
     * The custom_info_window root must be a TextView, or the cast throws. The text is the poi
     * extra, which may be null, and the pop-in animation replays on every render.
     */
    fun render(marker: Marker, infoWindow: View) {
        val tv = infoWindow as TextView
        tv.text = poi
        val anim = AnimationUtils.loadAnimation(this@MapLocationActivity,R.anim.pop_center_scale_in)
        infoWindow.startAnimation(anim)
    }

    override fun onDestroy() {
        super.onDestroy()
        mMapView?.onDestroy()
    }

    /**
     * The map view needs onResume, onPause, onDestroy and onSaveInstanceState forwarded from the
     * activity, and these overrides do that.
     */
    override fun onResume() {
        super.onResume()
        mMapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mMapView?.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mMapView?.onSaveInstanceState(outState)
    }

    /**
     * The screenshot is taken asynchronously. Only the two-argument callback builds the result: it
     * saves the bitmap with FileUtils, reads the address from mAddressTv and returns RESULT_OK
     * with mapPath, latitude, longitude and poi. Because the address and coordinates both come
     * from the last geocode reply, they stay in step even if the camera has moved since.
     */
    fun clipMap(){
        aMap?.getMapScreenShot(object : AMap.OnMapScreenShotListener{
            override fun onMapScreenShot(p0: Bitmap?) {

            }

            override fun onMapScreenShot(p0: Bitmap?, status: Int) {
                val file = FileUtils.getFile(p0,this@MapLocationActivity)
                val path =file.absolutePath
                val address = findViewById<TextView>(R.id.mAddressTv).text.toString().trim()
                val intent = Intent()
                intent.putExtra("mapPath",path)
                intent.putExtra("latitude",latitude)
                intent.putExtra("longitude",longitude)
                intent.putExtra("poi",address)
                setResult(Activity.RESULT_OK,intent)
                finish()
            }

        })


    }

    override fun onGeocodeSearched(p0: GeocodeResult?, p1: Int) {

    }

    /**
     * Drops failed or empty replies, so the label and coordinates keep their previous values. The
     * stored point is the one that was queried, which keeps latitude and longitude matched to the
     * address shown.
     */
    override fun onRegeocodeSearched(p0: RegeocodeResult?, p1: Int) {
        if (p1 != AMapException.CODE_AMAP_SUCCESS || p0 == null || p0.regeocodeAddress == null) return
        latitude = p0.regeocodeQuery.point.latitude
        longitude = p0.regeocodeQuery.point.longitude
        findViewById<TextView>(R.id.mAddressTv).text = p0.regeocodeAddress.formatAddress
    }
}
