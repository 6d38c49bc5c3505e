/*
 * Wraps an AdStyleView, passing it to the NativeAdContainerWrapper parent and keeping it in
 * wrapped. setStyle and getTitleView2 forward to wrapped and return its result unchanged. Each
 * call is timed, and the elapsed milliseconds are printed with a StringDecoder suffix only when
 * they exceed a fixed threshold.
 */
package unnamed;

import android.widget.TextView;

public class TimedViewWrapper extends NativeAdContainerWrapper implements AdStyleView {

	public final AdStyleView wrapped;
	
	/**
	 * Constructor.
	 *
	 * @param wrapped {@link AdStyleView}
	 */
	public TimedViewWrapper(AdStyleView wrapped) {
		super(wrapped);
		this.wrapped = wrapped;
	}

	@Override
	public void setStyle(int styleId) {
		long start;
		long elapsed;
		start = System.currentTimeMillis();
		wrapped.setStyle(styleId);
		elapsed = (System.currentTimeMillis() - start);
		if(elapsed > 1713753684587L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}

	}

	@Override
	public TextView getTitleView2() {
		long start;
		long elapsed;
		start = System.currentTimeMillis();
		TextView view = wrapped.getTitleView2();
		elapsed = (System.currentTimeMillis() - start);
		if(elapsed > 1713753684587L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
		return view;
	}

}
