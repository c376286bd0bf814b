/*
 * launch puts the image list and start position into the intent, and initView reads them back to
 * build a ViewPager. Each page inflates its own zoomable PhotoView and loads its url or path
 * through Glide, and pages are removed from the container again when the pager destroys them. A
 * page-change listener rewrites the index label on every swipe, and the label is also set once at
 * start for the first page shown.
 */
package cn.com.dratavo.a_common.ui.image

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.com.dratavo.a_common.R
import cn.com.dratavo.a_common.ui.base.BaseActivity
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** Full-screen pager over image urls/paths, zoomable, with an "n/total" index. */
class ImagePreViewActivity : BaseActivity<BaseViewModel>() {

    companion object {
        private const val KEY_URLS = "urls"
        private const val KEY_INDEX = "index"

        fun launch(context: Context, urls: ArrayList<String>, index: Int) {
            context.startActivity(Intent(context, ImagePreViewActivity::class.java).apply {
                putStringArrayListExtra(KEY_URLS, urls)
                putExtra(KEY_INDEX, index)
                // A non-Activity context has no task to start into, so FLAG_ACTIVITY_NEW_TASK is
                // required in that case.
                if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }

    override fun layoutId() = R.layout.activity_image_preview

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("图片预览")
        val urls = intent.getStringArrayListExtra(KEY_URLS) ?: arrayListOf()
        val tvIndex = findViewById<TextView>(R.id.tv_index)
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = urls.size

            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough to match them.
            override fun isViewFromObject(view: View, obj: Any) = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // attachToRoot is false because the page is added to the container explicitly just
                // below, exactly once.
                val page = LayoutInflater.from(container.context).inflate(R.layout.activity_image_preview_item, container, false)
                val photo = page.findViewById<PhotoView>(R.id.imageView)
                Glide.with(photo).load(urls[position]).into(photo)
                container.addView(page)
                return page
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                tvIndex.text = "${position + 1}/${urls.size}"
            }
        })
        // Clamps the requested start: with 3 urls an index of 7 becomes 2 and -1 becomes 0; with
        // no urls the upper bound is max(-1, 0) = 0.
        val index = intent.getIntExtra(KEY_INDEX, 0).coerceIn(0, maxOf(urls.size - 1, 0))
        viewPager.currentItem = index
        // Needed because selecting page 0 while it is already current fires no onPageSelected; an
        // empty list shows no label at all.
        tvIndex.text = if (urls.isEmpty()) "" else "${index + 1}/${urls.size}"
    }
}
