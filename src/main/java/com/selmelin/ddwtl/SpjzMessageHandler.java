/*
 * Turns numbered video-witness events into changes on the owning activity: its flags
 * (videoRequesting, videoStarted, witnessResultReceived), view visibility, hang-up calls and
 * result submission. Each message's payload is first wrapped under the key obj. Cases that need
 * the payload read it back out of that wrapper and parse it as a JSON string. Several cases choose
 * a status text, which is put in the activity's message view and passed to showMessage after the
 * switch. The witnessResultReceived flag links the result event (1008) to the end event (1007), so
 * a result already handled suppresses the end toast.
 */
package com.selmelin.ddwtl;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.util.a_2;

import org.json.JSONException;
import org.json.JSONObject;

class SpjzMessageHandler extends Handler {
    /**
     * The activity whose flags, views and methods the cases read and change; the handler holds no
     * other state.
     */
    final SpjzActivity spjzActivity;

    SpjzMessageHandler(SpjzActivity activity) {
        spjzActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // 将消息内容包装为JSON对象
        JSONObject json=new JSONObject();
        // The wrapping replaces msg.obj for every later step, so the cases below expect this
        // one-key shape rather than the raw payload.
        try {
            json.put("obj",msg.obj);
            msg.obj= json;
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        String sgm = null;
        switch (msg.what) {
            case 1001:
                a_2.a("登录成功3");
                // A new login clears witnessResultReceived, so a flag left from an earlier session
                // cannot suppress the next end-of-witness toast.
                spjzActivity.witnessResultReceived=false;
                sgm = "登录成功";
                break;
            case 1002:
                a_2.a("登录失败4");
                spjzActivity.videoRequesting=false;
                // Failure cases clear videoRequesting before hanging up through the activity's
                // hang-up listener, which is called with a null view.
                spjzActivity.hangUpListener.onClick(null);
                sgm = "登录失败";
                break;
            case 1003:
                a_2.a("当前无坐席7");
                spjzActivity.videoRequesting=false;
                spjzActivity.hangUpListener.onClick(null);
                sgm = "无见证人员等待视频,请稍后发起视频";
                break;
            case 1004:
                a_2.a("加入队列成功8");
                try {
                    // The wrapper is serialized with Gson and parsed back, and the original
                    // payload is read under nameValuePairs and then obj; the String cast means
                    // that payload must have been a JSON string.
                    Gson gson=new Gson();
                    String json1=gson.toJson(msg.obj);
                    JSONObject jsonObject = new JSONObject(json1);
                    JSONObject jsonObject1 = jsonObject.optJSONObject("nameValuePairs");
                    String obj = (String) jsonObject1.get("obj");
                    JSONObject obj1 = new JSONObject(obj);

                    JSONObject otherMsgObj = obj1.optJSONObject("otherMsg");
                    obj1.optString("message");
                    // waitNum comes from otherMsg, and optInt gives 0 when the key is missing. The
                    // same number fills both the queue position and the minutes, so waitNum 3
                    // gives position 3 and a wait within 3 minutes.
                    String waitNum1 = String.valueOf(otherMsgObj.optInt("waitNum"));
                    Integer waitNum = Integer.valueOf(waitNum1);
                    sgm = ("您当前排在队列中第" + waitNum + "位，预计等待时间" + (waitNum)
                            + "分钟以内，请稍侯，谢谢！");
                    sgm = String.copyValueOf(sgm.toCharArray());
                } catch (JSONException e) {
                    // A parse failure hangs up and returns at once, so no queue text is shown and
                    // no queue thread is started.
                    e.printStackTrace();
                    a_2.a("加入队列解析数据异常");
                    spjzActivity.hangUpListener.onClick(null);
                    return;
                }

                {
                    spjzActivity.videoStarted=false;
                    // Any still-running queue message thread is interrupted before the field is
                    // overwritten with a new one, which gets this handler and the queue text.
                    if(spjzActivity.queueMessageThread!=null&&spjzActivity.queueMessageThread.isAlive())
                        spjzActivity.queueMessageThread.interrupt();
                    spjzActivity.queueMessageThread = new Thread(new QueueMessageTask(this,sgm));
                    spjzActivity.queueMessageThread.start();
                }
                break;
            case 1005:
                a_2.a("加入视频队列失败");
                spjzActivity.videoRequesting=false;
                spjzActivity.hangUpListener.onClick(null);
                sgm = "加入视频队列失败,请稍后发起视频";
                break;
            case 1006:
                // Once the call is connected, videoRequesting is cleared and both waiting views
                // are hidden.
                spjzActivity.videoStarted=true;
                spjzActivity.videoRequesting=false;
                spjzActivity.waitingLayout.setVisibility(View.GONE);
                spjzActivity.waitingTipView.setVisibility(View.GONE);
                try {
                    Gson gson=new Gson();
                    String json1=gson.toJson(msg.obj);
                    JSONObject jsonObject = new JSONObject(json1);
                    JSONObject jsonObject1 = jsonObject.optJSONObject("nameValuePairs");
                    String obj = (String) jsonObject1.get("obj");
                    JSONObject json2 = new JSONObject(obj);
                    JSONObject otherMsgObj = json2.optJSONObject("otherMsg");
                    otherMsgObj.optString("agentId");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                a_2.a("视频见证服务开始9"+msg.obj.toString());
                sgm = "视频接通成功,请不要随意挂断或切换其他界面";
                break;
            case 1007:
                //视频见证结束
                a_2.a("视频见证结束5");
                // The video area is hidden and the call is hung up first. The toast with the
                // payload's message follows only when a payload exists and no 1008 result has been
                // handled since the flag was last cleared.
                spjzActivity.videoLayout.setVisibility(View.GONE);
                spjzActivity.hangUpListener.onClick(null);
                if (msg.obj != null && !spjzActivity.witnessResultReceived) {
                    a_2.a(msg.obj.toString());
                    JSONObject formatMsg;
                    try {
                        Gson gson=new Gson();
                        String json1=gson.toJson(msg.obj);
                        JSONObject jsonObject = new JSONObject(json1);
                        JSONObject jsonObject1 = jsonObject.optJSONObject("nameValuePairs");
                        String obj = (String) jsonObject1.get("obj");
                        formatMsg = new JSONObject(obj);
                        a_2.a(formatMsg.toString());
                        Toast.makeText(spjzActivity, formatMsg.optString("message"), Toast.LENGTH_LONG).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(spjzActivity, "解析视频数据失败", Toast.LENGTH_LONG).show();
                    }
                }
                // Clearing the flag here limits the suppression from a 1008 to a single end event.
                spjzActivity.witnessResultReceived = false;
                break;

            case 1008:
                // The flag is set before parsing, so a following 1007 skips its toast even if this
                // payload fails to parse.
                spjzActivity.witnessResultReceived = true;
                JSONObject endMsgObj;
                String endMsg;
                boolean flag;
                try {
                    Gson gson1=new Gson();
                    String json1=gson1.toJson(msg.obj);
                    JSONObject jsonObject = new JSONObject(json1);
                    a_2.a("====="+jsonObject.toString());
                    JSONObject jsonObject1 = jsonObject.optJSONObject("nameValuePairs");
                    String obj = (String) jsonObject1.get("obj");

                    endMsgObj = new JSONObject(obj);
                    JSONObject otherMsgObj = endMsgObj.optJSONObject("otherMsg");
                    // agentId and roomId are kept on the activity and copied, along with the
                    // reason, into the result record.
                    spjzActivity.agentId = otherMsgObj.optString("agentId");//坐席号
                    spjzActivity.roomId = otherMsgObj.optString("roomId");//房间号
                    endMsg = otherMsgObj.optString("reason");
                    flag = otherMsgObj.optBoolean("pass");
                    String failMsg = "视频见证未通过," + endMsg;
                    a_2.a("视频见证结果:" + flag);
                    // pass maps to "1" or "0" for both the result and the code, and a failing
                    // result's description embeds the reason. optBoolean gives false when pass is
                    // missing, so a missing flag is recorded as a failure.
                    spjzActivity.witnessResult.setJzjg(flag ? "1":"0");
                    spjzActivity.witnessResult.setJzrUserid(spjzActivity.agentId);
                    spjzActivity.witnessResult.setSpfjh(spjzActivity.roomId);
                    spjzActivity.witnessResult.setJgsm(endMsg);
                    spjzActivity.witnessResult.setCode(flag ? "1":"0");
                    spjzActivity.witnessResult.setDesc(flag ? "视频见证通过": "视频见证未通过[原因:" + endMsg + "]");
                    a_2.a("视频见证结果:" + flag);
                    // The result is submitted before the hang-up at the end of this case.
                    spjzActivity.submitWitnessResult(spjzActivity.witnessResult);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(spjzActivity, "视频见证解析返回数据异常", Toast.LENGTH_LONG).show();
                }
                // The hang-up runs whether or not parsing succeeded.
                spjzActivity.hangUpListener.onClick(null);
                break;
            case 1010:
                a_2.a("视频连接完成10"+msg.obj.toString());
                // When the connection completes, the video area is shown and the client's video is
                // attached to the container; no status text is chosen here.
                spjzActivity.videoLayout.setVisibility(View.VISIBLE);
                spjzActivity.videoStarted=true;
                spjzActivity.videoClient.attachVideoView(spjzActivity.videoContainer);
                break;
            case 1012:
                a_2.a("视频服务器搜索成功,等待接通视频11");
                // After the server search succeeds, prepareVideoCall runs before joinVideoQueue.
                spjzActivity.prepareVideoCall();
                spjzActivity.joinVideoQueue();
                sgm = "视频服务器搜索成功,等待接通视频";
                break;
            case 1015:
                a_2.a("连接关闭2");
                // Close and stop events only clear videoRequesting and leave the shown text
                // unchanged.
                spjzActivity.videoRequesting=false;
                break;
            case 1016:
                a_2.a("请求终止视频1");
                spjzActivity.videoRequesting=false;
                break;
            default:
                break;
        }
        a_2.a("开始显示消息");
        // Only cases that set sgm update the message view and call showMessage with 1 and the
        // text. The other cases, and unknown codes reaching default, show nothing.
        if (sgm != null) {
            a_2.a("消息内容："+sgm);
            spjzActivity.messageText.setText(sgm);
            spjzActivity.showMessage(1, sgm);
        }
        a_2.a("结束显示消息");
    }
}
