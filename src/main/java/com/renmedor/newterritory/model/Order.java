/*
 * Order record for display, Serializable so it can be passed or stored whole, with a two-minute
 * countdown attached. startCount sets count to 120 and schedules a task on a new Timer that fires
 * at once and then every second. Each tick emits the current count through CountdownEmitter and
 * decrements it. At zero the task sets status to -1, emits 0 and cancels the timer. count and
 * timer are transient, so a serialized copy carries neither the countdown nor its timer.
 */
package com.renmedor.newterritory.model;

import com.renmedor.newterritory.event.CountdownEmitter;

import java.io.Serializable;
import java.util.Timer;
import java.util.TimerTask;

//订单
public class Order implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * -1 marks that no order type has been set; carId below uses the same default.
     */
    int orderType = -1;
    String overFlagName;
    int overFlag;
    String orderTypeName;
    String code;//订单编号
    double amountTotal;//订单总额
    String gmtCreatedStr;//下单时间
    /**
     * Besides the setter, the countdown task writes this field from the Timer thread, setting it
     * to -1 when count reaches zero.
     */
    int status;   //	订单状态
    String statusName;  //	订单状态名称
    long carId = -1;
    //	车辆Id
    int payType;//支付方式
    String smWorkPhoto;//服务经理工牌号
    String smPhone;//服务经理电话号码
    String startDesc;
    float smScoreAvg;//	服务经理评价

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getSmPhone() {
        return smPhone;
    }

    public void setSmPhone(String smPhone) {
        this.smPhone = smPhone;
    }

    public String getSmWorkPhoto() {
        return smWorkPhoto;
    }

    public void setSmWorkPhoto(String smWorkPhoto) {
        this.smWorkPhoto = smWorkPhoto;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getServiceManagerName() {
        return serviceManagerName;
    }

    public void setServiceManagerName(String serviceManagerName) {
        this.serviceManagerName = serviceManagerName;
    }

    String serviceManagerName;//	服务经理姓名

    public float getSmScoreAvg() {
        return smScoreAvg;
    }

    public void setSmScoreAvg(float smScoreAvg) {
        this.smScoreAvg = smScoreAvg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public double getAmountTotal() {
        return amountTotal;
    }

    public void setAmountTotal(double amountTotal) {
        this.amountTotal = amountTotal;
    }

    public String getGmtCreatedStr() {
        return gmtCreatedStr;
    }

    public void setGmtCreatedStr(String gmtCreatedStr) {
        this.gmtCreatedStr = gmtCreatedStr;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }


    public long getCarId() {
        return carId;
    }

    public void setCarId(long carId) {
        this.carId = carId;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public void setOrderTypeName(String orderTypeName) {
        this.orderTypeName = orderTypeName;
    }

    public int getOverFlag() {
        return overFlag;
    }

    public void setOverFlag(int overFlag) {
        this.overFlag = overFlag;
    }

    public String getOverFlagName() {
        return overFlagName;
    }

    public void setOverFlagName(String overFlagName) {
        this.overFlagName = overFlagName;
    }

    public String getStartDesc() {
        return startDesc;
    }

    public void setStartDesc(String startDesc) {
        this.startDesc = startDesc;
    }




    //计数器
    transient int count;
    //计时
    transient Timer timer;

    /**
     * Changing count while the timer runs changes what the next tick emits and how soon it reaches
     * zero.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public Timer getTimer() {
        return timer;
    }

    public void setTimer(Timer timer) {
        this.timer = timer;
    }
    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getCount() {
        return count;
    }
    //开启计时器

    public void startCount(){
        // 120 one-second ticks make two minutes, and calling startCount again restarts the
        // countdown from the top.
        count = 2*60;
        // Cancelling any earlier timer first keeps two tasks from decrementing the same count
        // after a restart.
        closeTimer();
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread, not the caller's, so count and status change off
                // the calling thread.
                if(count==0){
                    //计时完成
                    status = -1;
                    // Calling cancel from inside a running task lets this run finish and stops
                    // every later run.
                    CountdownEmitter.emit(count);
                    closeTimer();
                }else{
                    //计次
                    CountdownEmitter.emit(count--);
                }
            }
        };
        // A delay of 0 fires the first tick at once, emitting 120. With a 1000 ms period the emits
        // go 120, 119, ..., 1, then 0 on the tick that ends the countdown, which is 121 emits over
        // about 120 seconds.
        timer.schedule(task,0, 1000);

    }
    /**
     * Does nothing when no timer exists. Otherwise it cancels the timer, purges cancelled tasks
     * and drops the reference, so that startCount builds a fresh Timer, because a cancelled Timer
     * cannot be scheduled again.
     */
    public void closeTimer(){
        if(timer!=null){
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }


}
