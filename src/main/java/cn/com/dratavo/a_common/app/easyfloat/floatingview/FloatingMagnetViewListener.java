package cn.com.dratavo.a_common.app.easyfloat.floatingview;

/**
 * Events of a FloatingMagnetView.
 */
public interface FloatingMagnetViewListener {
	/** The view was tapped (not dragged). */
	void onClick(FloatingMagnetView view);
}
