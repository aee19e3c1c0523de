package com.sysanor.hanhua.amap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import com.amap.api.maps.AMap;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows ClusterItems as clusters: items within clusterSize pixels of a cluster's centre at the current
 * zoom join it, and each cluster is one marker with its count. It takes the map's camera and marker-click
 * listener slots, re-clusters when the camera stops at a new zoom, and passes camera change, change-finish
 * and marker clicks on to the listeners set on it. It only removes its own markers, never clears the map.
 */
public class ClusterOverlay implements AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {
	private AMap mAMap;
	private Context mContext;
	private int mClusterSize;
	private List<ClusterItem> mClusterItems = new ArrayList<ClusterItem>();
	private List<Cluster> mClusters = new ArrayList<Cluster>();
	/**
	 * The zoom the current clusters were built at. onCameraChangeFinish compares against it.
	 */
	private float mClusteredZoom = -1;
	private ClusterRender mClusterRender;
	/**
	 * Icons cached by count. They hold only for the current renderer.
	 */
	private SparseArray<BitmapDescriptor> mIcons = new SparseArray<BitmapDescriptor>();
	private AMap.OnCameraChangeListener mOnCameraChangeListener;
	private AMap.OnMarkerClickListener mOnMarkerClickListener;

	public ClusterOverlay(AMap amap, int clusterSize, Context context) {
		this(amap, null, clusterSize, context);
	}

	/**
	 * @param clusterItems the first items, or null
	 * @param clusterSize  the cluster radius in pixels
	 */
	public ClusterOverlay(AMap amap, List<ClusterItem> clusterItems, int clusterSize, Context context) {
		mAMap = amap;
		mClusterSize = clusterSize;
		mContext = context;
		if (clusterItems != null) {
			mClusterItems.addAll(clusterItems);
		}
		// Takes over both listener slots. A listener set on the map directly later replaces this
		// overlay and stops re-clustering. Set listeners on the overlay instead.
		amap.setOnCameraChangeListener(this);
		amap.setOnMarkerClickListener(this);
		assignClusters();
	}

	public void setClusterRenderer(ClusterRender render) {
		mClusterRender = render;
		// The cached icons came from the old renderer and would keep its look.
		mIcons.clear();
		assignClusters();
	}

	public void setOnCameraChangeListener(AMap.OnCameraChangeListener listener) {
		mOnCameraChangeListener = listener;
	}

	public void setOnMarkerClickListener(AMap.OnMarkerClickListener listener) {
		mOnMarkerClickListener = listener;
	}

	public void addClusterItem(ClusterItem item) {
		mClusterItems.add(item);
		// Joins an existing cluster or starts a new one, and redraws only that marker.
		showCluster(assign(item, mAMap.getProjection()));
	}

	public void addClusterItems(List<ClusterItem> items) {
		mClusterItems.addAll(items);
		assignClusters();
	}

	/**
	 * Removes the cluster markers and forgets the items.
	 */
	public void clearMarkers() {
		removeClusters();
		mClusterItems.clear();
	}

	/**
	 * Re-clusters for the current zoom.
	 */
	public void cameraChange() {
		assignClusters();
	}

	public void onDestroy() {
		clearMarkers();
	}

	@Override
	public void onCameraChange(CameraPosition cameraPosition) {
		if (mOnCameraChangeListener != null) {
			mOnCameraChangeListener.onCameraChange(cameraPosition);
		}
	}

	@Override
	public void onCameraChangeFinish(CameraPosition cameraPosition) {
		// A pan at the same zoom keeps the clusters, because screen distances between points do
		// not change.
		if (cameraPosition.zoom != mClusteredZoom) {
			assignClusters();
		}
		if (mOnCameraChangeListener != null) {
			mOnCameraChangeListener.onCameraChangeFinish(cameraPosition);
		}
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// False without a listener, so the map handles the click as usual.
		return mOnMarkerClickListener != null && mOnMarkerClickListener.onMarkerClick(marker);
	}

	private void assignClusters() {
		// The old markers go first; otherwise they would stay on the map once mClusters is
		// cleared.
		removeClusters();
		// Recorded here, so a camera stop at this zoom does not cluster again.
		mClusteredZoom = mAMap.getCameraPosition().zoom;
		Projection projection = mAMap.getProjection();
		for (ClusterItem item : mClusterItems) {
			assign(item, projection);
		}
		for (Cluster cluster : mClusters) {
			showCluster(cluster);
		}
	}

	/**
	 * Puts the item in the first cluster whose centre is within the cluster size on screen, or in a new
	 * one centred on it.
	 */
	private Cluster assign(ClusterItem item, Projection projection) {
		Point point = projection.toScreenLocation(item.getPosition());
		// The first match wins, so the grouping depends on item order.
		for (Cluster cluster : mClusters) {
			Point center = projection.toScreenLocation(cluster.getCenterLatLng());
			// The distance is to the centre, not to the nearest member, and must be strictly less.
			// For example, with size 100, items 60 px left and 60 px right of a centre both join,
			// though they are 120 px apart.
			if (Math.hypot(point.x - center.x, point.y - center.y) < mClusterSize) {
				cluster.addClusterItem(item);
				return cluster;
			}
		}
		Cluster cluster = new Cluster(item.getPosition());
		cluster.addClusterItem(item);
		mClusters.add(cluster);
		return cluster;
	}

	private void showCluster(Cluster cluster) {
		// The marker is rebuilt rather than updated, because its icon depends on the count.
		if (cluster.getMarker() != null) {
			cluster.getMarker().remove();
		}
		// Anchor 0.5, 0.5 centres the round icon on the position instead of standing it on its
		// bottom edge.
		cluster.setMarker(mAMap.addMarker(new MarkerOptions()
				.anchor(0.5f, 0.5f)
				.icon(getIcon(cluster.getClusterCount()))
				.position(cluster.getCenterLatLng())));
	}

	private void removeClusters() {
		for (Cluster cluster : mClusters) {
			if (cluster.getMarker() != null) {
				cluster.getMarker().remove();
			}
		}
		mClusters.clear();
	}

	/**
	 * The renderer's drawable with the count written on it, or the map's default pin without a renderer.
	 */
	private BitmapDescriptor getIcon(int count) {
		if (mClusterRender == null) {
			return BitmapDescriptorFactory.defaultMarker();
		}
		BitmapDescriptor icon = mIcons.get(count);
		// Each count is drawn once per renderer and then reused.
		if (icon == null) {
			Drawable drawable = mClusterRender.getDrawAble(count);
			int width = drawable.getIntrinsicWidth();
			int height = drawable.getIntrinsicHeight();
			// The drawable needs a positive intrinsic size, or createBitmap throws.
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, width, height);
			drawable.draw(canvas);
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(Color.WHITE);
			paint.setTextAlign(Paint.Align.CENTER);
			// 14sp, so the count follows the user's font scale.
			paint.setTextSize(14 * mContext.getResources().getDisplayMetrics().scaledDensity);
			// Shifting the baseline by half of descent plus ascent centres the text vertically.
			// For example, ascent -20 and descent 5 put the baseline 7.5 px below the middle.
			canvas.drawText(String.valueOf(count), width / 2f, height / 2f - (paint.descent() + paint.ascent()) / 2, paint);
			icon = BitmapDescriptorFactory.fromBitmap(bitmap);
			mIcons.put(count, icon);
		}
		return icon;
	}
}
