/*
 * Counts elapsed seconds in a LiveData that the UI can observe, despite the countdown name.
 * startTime sets it to 0 and schedules a tick; each handled tick adds one and schedules the next,
 * so ticks continue until what-1 messages are removed by getTimeAndStop or onCleared.
 */
package cn.com.dratavo.b_module_mine.viewmodel;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import androidx.lifecycle.MutableLiveData;

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

public class RecordViewModel extends BaseViewModel {
    private MutableLiveData<Integer> countDownTime;
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            int time = getCountDownTime().getValue();
            getCountDownTime().setValue(++time);
            if(time != 0)
                send();
        }
    };

    public MutableLiveData<Integer> getCountDownTime() {
        if(countDownTime == null){
            countDownTime = new MutableLiveData<>();
        }
        return countDownTime;
    }

    public void startTime(){
        getCountDownTime().setValue(0);
        send();
    }

    public int getTimeAndStop(){
        int value = getCountDownTime().getValue();
        getCountDownTime().setValue(0);
        if(handler !=null) {
            handler.removeMessages(1);
        }
        return value;
    }

    private void send(){
        Message message = new Message();
        message.what = 1;
        long l = SystemClock.uptimeMillis();
        // 对齐到下一个整秒发送
        long sendTime = l + (1000 - l % 1000);
        handler.sendMessageAtTime(message, sendTime);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if(handler != null) {
            handler.removeMessages(1);
            handler = null;
        }
    }

}
