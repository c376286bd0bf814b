/*
 * Draws pen strokes for one page at a time over a background bitmap. addPointList feeds pen points
 * through addTempPoint and acceptTempList. Points collect in tempLine and tempPath until a pen-up
 * or the next pen-down closes the stroke. The closed stroke is then stored under the current page
 * key in lineMap and appended to mPath4LineList. Page commands switch the key and rebuild
 * mPath4LineList from that page's stored strokes. init must run first, because both paints stay
 * null until then and onDraw skips what needs them.
 */
package cn.com.dratavo.b_module_mine.ui.wei.mediaprojection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import cn.com.melvonex.dmpenserversdk.info.PointInfo;
import cn.com.dratavo.a_common.dmpen.constant.DotMatrixPenConstant;
import cn.com.dratavo.a_common.dmpen.data.PointBean;
import cn.com.dratavo.b_module_mine.R;

import java.util.ArrayList;
import java.util.HashMap;

public class DotView extends View {

    private Paint mPaint;
    private Path mPath4LineList=new Path();
    private Paint mPaintBitmap;
    private Bitmap bitmap;
    /**
     * Raw pen x and y are multiplied by this before being stored, so every stored point and path
     * is in scaled units.
     */
    private float pageScale;

    private String currentPage="";
    /**
     * Maps a page key to that page's finished strokes, each a list of scaled points;
     * getCurrentLineList creates entries on first use.
     */
    private HashMap<String, ArrayList<ArrayList<PointBean>>> lineMap=new HashMap<>();
    private Path tempPath=new Path();
    private ArrayList<PointBean> tempLine=new ArrayList<>();

    /**
     * Only drawPoint uses these two flags, and they carry pen-up and pen-down state from one of
     * its calls to the next.
     */
    private boolean isPreDotUp=false;
    private boolean isDownPointGet=false;

    public DotView(Context context) {
        super(context);
    }

    public DotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(Bitmap bitmap, float pageScale) {
        this.bitmap=bitmap;
        this.pageScale=pageScale;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor(DotMatrixPenConstant.COLOR_STUDENT));
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeWidth(getResources().getDimension(R.dimen.dp_1_5));

        mPaintBitmap = new Paint();
        mPaintBitmap.setAntiAlias(true);
        mPaintBitmap.setFilterBitmap(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPaintBitmap != null && bitmap != null) {
            // Width and height are scaled separately, so the bitmap is stretched to the view's
            // exact size without keeping its aspect ratio.
            float scaleWidth = ((float) getWidth()) / bitmap.getWidth();
            float scaleHeight = ((float) getHeight()) / bitmap.getHeight();
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            canvas.drawBitmap(bitmap, matrix,mPaintBitmap);
        }
        // Finished strokes are drawn before tempPath, so the stroke in progress appears on top.
        if (mPaint != null && mPath4LineList != null) {
            canvas.drawPath(mPath4LineList, mPaint);
        }
        if (mPaint != null && tempPath != null) {
            canvas.drawPath(tempPath, mPaint);
        }
    }

    public void drawPoint(PointBean currentPoint,Path path) {
        if(currentPoint==null){
            return;
        }
        // Forcing cmd 2 changes the caller's point and makes it start a new subpath with moveTo,
        // so the first point after a pen-up is not joined to the earlier stroke.
        if (isPreDotUp ) {
            //防止上一点手指抬起了，但是米点还没压下，也就是丢了压点的情况
            currentPoint.setCmd(2);
        }
        switch (currentPoint.getCmd()) {
            case 1://压笔移动
                isPreDotUp=false;
                // A move before any pen-down is dropped, since there is no subpath start to draw
                // from.
                if(isDownPointGet){
                    path.lineTo(currentPoint.getX(), currentPoint.getY());
                }
                break;
            case 2://压笔点击
                isPreDotUp=false;
                isDownPointGet=true;
                path.moveTo(currentPoint.getX(), currentPoint.getY());
                break;
            case 3://抬笔

                if(isDownPointGet){
                    //画上一个点的抬笔
                    path.lineTo(currentPoint.getX(), currentPoint.getY());
                }
                isDownPointGet=false;
                isPreDotUp=true;
                break;
        }
    }

    /**
     * Appends one stroke to path. Fewer than 4 points become straight segments. Longer strokes are
     * smoothed with uniform cubic B-spline weights over each window of four consecutive points,
     * sampled ten times per window.
     */
    private void drawLine(ArrayList<PointBean> pointListLine,Path path) {
        if(pointListLine.size()==0){
            return;
        }
        int n = pointListLine.size();
        if (n < 4) {
            path.moveTo(pointListLine.get(0).getX(), pointListLine.get(0).getY());
            for (int i = 0; i < pointListLine.size(); ++i) {
                path.lineTo(pointListLine.get(i).getX(),pointListLine.get(i).getY());
            }
        } else {
            path.moveTo(pointListLine.get(0).getX(), pointListLine.get(0).getY());
            //三次B样条平滑
            for (int i = 0; i < pointListLine.size() - 4; ++i) {
                for (int t = 0; t < 10; ++t) {
                    double t_single = 0.1;
                    // At t = 0 the weights are 1/6, 4/6, 1/6 and 0, so each window starts at (p[i]
                    // + 4·p[i+1] + p[i+2]) / 6; for any t the four weights sum to 1.
                    double b1 = Math.pow(1 - t * t_single, 3) / 6;
                    double b2 = (3 * Math.pow(t * t_single, 3) - 6 * Math.pow(t * t_single, 2) + 4) / 6;
                    double b3 = (-3 * Math.pow(t * t_single, 3) + 3 * Math.pow(t * t_single, 2) + 3 * t * t_single + 1) / 6;
                    double b4 = Math.pow(t * t_single, 3) / 6;
                    double x = (b1 * pointListLine.get(i).getX() + b2 * pointListLine.get(i + 1).getX() + b3 * pointListLine.get(i + 2).getX() + b4 * pointListLine.get(i + 3).getX());
                    double y = (b1 * pointListLine.get(i).getY() + b2 * pointListLine.get(i + 1).getY() + b3 * pointListLine.get(i + 2).getY() + b4 * pointListLine.get(i + 3).getY());
                    path.lineTo((float) x, (float) y);
                }
            }
            path.lineTo(pointListLine.get(pointListLine.size() - 1).getX(), pointListLine.get(pointListLine.size() - 1).getY());
        }
    }


    private ArrayList<ArrayList<PointBean>> getCurrentLineList(){
        // An empty list is created and stored the first time a page key is seen, so callers always
        // get a non-null list they can add to.
        if(lineMap.get(currentPage)==null){
            ArrayList<ArrayList<PointBean>> list=new ArrayList<>();
            lineMap.put(currentPage,list);
        }
        return lineMap.get(currentPage);
    }

    public void addPointList(ArrayList<PointInfo> pointInfoList){
        for(int i=0;i<pointInfoList.size();i++){
            final PointInfo pointInfo = pointInfoList.get(i);
            // Page commands are cmd 4 always, and cmd 5 only with the prefix tested. The same
            // prefix test decides whether the resource page or the x value becomes the page key.
            // Other cmd values, including cmd 5 without the prefix, are ignored.
            if (pointInfo.cmd == 4 || ( pointInfo.cmd==5&& pointInfo.getResourcePage().startsWith("1713."))) {
                //页码指令
                setPageInfo(pointInfo, pointInfo.getResourcePage().startsWith("1713."));
            } else if (pointInfo.cmd == 3) {
                // Pen-up: the point is added before the stroke is closed, so it becomes the
                // stroke's end.
                addTempPoint(pointInfo);
                acceptTempList();
            } else if (pointInfo.cmd == 2) {
                // Pen-down: any open stroke is closed first so two strokes are never merged, then
                // this point starts a new one.
                acceptTempList();
                addTempPoint(pointInfo);
            } else if (pointInfo.cmd == 1) {
                addTempPoint(pointInfo);
            }
        }
    }

    private void addTempPoint(PointInfo pointInfo){
        PointBean pointBean=new PointBean(pointInfo.x*pageScale,pointInfo.y*pageScale,pointInfo.cmd,0);
        tempLine.add(pointBean);
        // tempPath is rebuilt from every point of the open stroke on each call, because the shape
        // changes once the stroke reaches four points and the end segment always goes to the
        // newest point; a stroke of n points costs on the order of n² work.
        tempPath.reset();
        drawLine(tempLine,tempPath);
        invalidate();
    }

    private void acceptTempList(){
        if(tempLine.size()>0){
            getCurrentLineList().add(tempLine);
            mPath4LineList.addPath(tempPath);
            // A fresh list is assigned rather than clearing tempLine, because the old list object
            // is now stored in lineMap and clearing it would empty the saved stroke.
            tempLine=new ArrayList<>();
            tempPath.reset();
            invalidate();
        }
    }

    public void clear(){
        // currentPage is not reset, so later strokes still go to the same page key.
        lineMap.clear();
        mPath4LineList.reset();
        tempLine.clear();
        tempPath.reset();
        invalidate();
    }


    /**
     * 设置当前页码
     */
    private void setPageInfo(PointInfo pointInfo,boolean isNewOid) {
        try {
            String currentPage="";
            if(isNewOid){
                currentPage=pointInfo.getResourcePage();
            }else{
                currentPage=pointInfo.x+"";
            }
            // A repeated command for the page already shown does nothing, so mPath4LineList is
            // rebuilt only on an actual change.
            if(!currentPage.equals(this.currentPage)){
                this.currentPage=currentPage;
                mPath4LineList.reset();
                // Stored strokes go through the same drawLine smoothing they had while drawn live,
                // so a page looks the same when it is shown again.
                for(int i=0;i<getCurrentLineList().size();i++){
                    ArrayList<PointBean> line=getCurrentLineList().get(i);
                    drawLine(line,mPath4LineList);
                }
                invalidate();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
