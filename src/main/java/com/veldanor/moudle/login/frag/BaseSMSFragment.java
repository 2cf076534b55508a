package com.veldanor.moudle.login.frag;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.veldanor.R;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.view.CmToast;

import io.reactivex.disposables.Disposable;

public abstract class BaseSMSFragment extends BaseFragment {
    public static final long COUNT_DOWN_TOTAL = 60500;
    private Timer mTimer;
    private final long COUNT_DOWN_INTERVAL = 1000;

    protected abstract TextView getTimeView();

    protected void sendCode(String phoneStr,String cType) {
        getTimeView().setEnabled(false);
        ZMRepo.getInstance().getMineRepo().getSmsCode(phoneStr,cType).subscribe(new RxSubscribe<ResultEntity>() {
            @Override
            protected void _onNext(ResultEntity entity) {
                startCountDown(COUNT_DOWN_TOTAL, COUNT_DOWN_INTERVAL);
            }

            @Override
            protected void _onError(String retCode, String retMsg) {
                CmToast.show(getContext(), retMsg);
                getTimeView().setEnabled(true);
            }

            @Override
            protected void _onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }
        });
    }


    /**
     * Restarts the resend countdown and disables the time view.
     *
     * @param millisInFuture    Total countdown length; a value &lt;= 0 falls back to
     *                          {@link #COUNT_DOWN_TOTAL}.
     * @param countDownInterval The interval between ticks.
     */
    public void startCountDown(long millisInFuture, long countDownInterval) {
        if (millisInFuture <= 0) {
            millisInFuture = COUNT_DOWN_TOTAL;
        }

        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mTimer = new Timer(millisInFuture, countDownInterval);
        mTimer.start();
        getTimeView().setEnabled(false);
    }

    @Override
    public void onDestroy() {

        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    private class Timer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getTimeView().setText(getString(R.string.tv_resend, +millisUntilFinished / 1000L));
        }

        @Override
        public void onFinish() {
            getTimeView().setEnabled(true);
            getTimeView().setText("重新发送");
        }
    }
}
