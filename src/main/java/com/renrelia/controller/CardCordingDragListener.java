/*
 * Handles drag-and-drop among a top RecyclerView, a bottom RecyclerView and their item frames,
 * copying a dragged item's index into the bottom list's CardCordingAdapter. ACTION_DROP works out
 * the target list from the receiving view's ID. Data changes only when the drag comes from a list
 * other than the bottom one and lands on the bottom list. ACTION_DRAG_ENDED refreshes the top
 * adapter, and the isDropped flag is shared across every event this instance receives.
 */
package com.renrelia.controller;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;

import com.renrelia.controller.Adapter.CardCordingAdapter;
import com.renrelia.controller.Model.ItemCardCoding;

import java.util.ArrayList;

public class CardCordingDragListener implements View.OnDragListener {

    private boolean isDropped = false;

    private iListener iListener;

    public CardCordingDragListener() {

    }

    public CardCordingDragListener(iListener iListener) {
        this.iListener = iListener;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        int action = event.getAction();
        Log.d("TESTDEV", "event.getAction():" + event.getAction());

        switch (action) {

            case DragEvent.ACTION_DROP:
                isDropped = true;
                // The dragged View supplied as local state when the drag began; null when none was
                // given.
                View view = (View) event.getLocalState();  //드래그 중인 View
                // Stays -1 unless the drop lands on an item frame, which later means append
                // instead of placing at a slot.
                int position = -1;
                RecyclerView targetParent = null;

                int viewId = v.getId();
                switch (viewId) {
                    case R.id.recyclerViewTop:
                        targetParent = v.getRootView().findViewById(R.id.recyclerViewTop);  //드랍 레이아웃 정보
                        break;
                    case R.id.recyclerViewBottom:
                        targetParent = v.getRootView().findViewById(R.id.recyclerViewBottom);  //드랍 레이아웃 정보
                        break;
                    case R.id.frame_layout_item:
                        // The item frame's tag must hold its adapter position as an Integer, and
                        // its parent must be a RecyclerView.
                        position = (int) v.getTag();
                        targetParent = (RecyclerView) v.getParent();  //드랍 레이아웃 정보
                        break;
                    default:
                        // 드랍 대상이 아닌 View: isDropped가 이미 설정되어 있으므로 그대로 종료
                        return true;
                }

                if (view != null) {

                    RecyclerView owner = (RecyclerView) view.getParent();  //드래그 레이아웃 정보
                    // The dragged view's parent must be a RecyclerView, and its tag must hold its
                    // position in that source adapter.
                    if (owner.getId() == R.id.recyclerViewBottom) {
                        // 아래 목록에서 끌어온 경우는 무시
                    } else if (targetParent.getId() == R.id.recyclerViewTop) {
                        // 위 목록으로 놓은 경우는 무시
                    } else {

                        if (targetParent.getId() == R.id.recyclerViewBottom){
                            CardCordingAdapter ownerAdapter = (CardCordingAdapter) owner.getAdapter();
                            int oldPosition = (int) view.getTag();     //드래그 레이아웃의 포지션
                            ItemCardCoding oldListUrl = ownerAdapter.getCardCodings().get(oldPosition);


                            // The source list is handed back as it is and redrawn; nothing in this
                            // method removes the item from it.
                            ownerAdapter.updateList(ownerAdapter.getCardCodings());
                            ownerAdapter.notifyDataSetChanged();


                            CardCordingAdapter adapter = (CardCordingAdapter) targetParent.getAdapter();
                            ArrayList<ItemCardCoding> itemCardCodings = adapter.getCardCodings();
                            int indexValue = oldListUrl.getIndex();
                            // Example: bottom list indexes [5, -1, -1, -1] and index 7 dropped at
                            // position 1 fill that slot, giving [5, 7, -1, -1]. Only two empties
                            // remain, so one more is appended. Dropped at position 0 instead, 7 is
                            // inserted before 5, giving [7, 5, -1, -1, -1]. Three empties remain,
                            // so nothing is added.
                            if(position >= 0){
                                // 빈 칸(-1)이면 채우고, 아니면 그 위치에 끼워 넣는다
                                if(itemCardCodings.get(position).getIndex() == -1){
                                    itemCardCodings.get(position).setIndex(indexValue);
                                }else{
                                    itemCardCodings.add(position, new ItemCardCoding(indexValue));
                                }
                                // 빈 칸이 3개 미만이면 빈 칸 하나 추가
                                int count = 0;
                                for(int i=0; i<itemCardCodings.size(); i++){
                                    if(itemCardCodings.get(i).getIndex() == -1){
                                        count++;
                                    }
                                }
                                if(count < 3){
                                    itemCardCodings.add(new ItemCardCoding(-1));
                                }

                            }else{
                                // A drop on the bottom RecyclerView itself appends the index, and
                                // no empty slot is added in that case.
                                itemCardCodings.add(new ItemCardCoding(indexValue));
                            }
                            adapter.updateList(itemCardCodings);
                            adapter.notifyDataSetChanged();


                        }
                    }
                } else {
                    Log.d("TESTDEV", "\uc5c6\uc5b4");
                }
                break;


            case DragEvent.ACTION_DRAG_ENDED:
                // Runs when any drag ends, dropped or not; if no top RecyclerView is found from
                // the root view, nothing is refreshed.
                RecyclerView recyclerViewTop = v.getRootView().findViewById(R.id.recyclerViewTop);
                if (recyclerViewTop != null) {
                    CardCordingAdapter adapter = (CardCordingAdapter) recyclerViewTop.getAdapter();
                    adapter.notifyDataSetChanged();
                }
                break;
        }

        // Restores the dragged view only while no drop has reached this listener; since isDropped
        // is never reset, later drags handled by this instance skip this step.
        if (!isDropped && event.getLocalState() != null) {
            ((View) (event.getLocalState())).setVisibility(View.VISIBLE);
        }
        // Returning true for every action keeps this view receiving the drag's later events and
        // reports each drop as handled.
        return true;
    }
}
