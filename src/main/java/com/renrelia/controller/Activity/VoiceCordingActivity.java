/*
 * Lets the user lay out a program of cards in a bottom list, taken from a top palette of every
 * card kind, and plays it on a connected BLE device. onCreate builds both horizontal lists, fills
 * the palette and ten empty bottom slots, asks for microphone permission and sends demo mode 0.
 * The play button starts a NewRunnable on its own thread, which snapshots the bottom list and
 * walks it card by card, sending commands through BluetoothHelper and sleeping between them.
 * Meanwhile it posts highlight updates to the UI thread. isPlay, isStartCard and playThread are
 * shared between the UI thread and the worker and end or hand over a run.
 */
package com.renrelia.controller.Activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.widget.Toast;

import com.renrelia.controller.Adapter.VoiceCordingAdapter;
import com.renrelia.controller.Bluetooth.BluetoothDeviceListDialog;
import com.renrelia.controller.Bluetooth.BluetoothHelper;
import com.renrelia.controller.Bluetooth.BluetoothManager;
import com.renrelia.controller.Model.ItemCardCoding;
import com.renrelia.controller.R;
import com.renrelia.controller.com.BaseActivity;
import com.renrelia.controller.databinding.ActivityVoicecordingBinding;
import com.renrelia.controller.iListener;

import java.util.ArrayList;

public class VoiceCordingActivity extends BaseActivity implements iListener {

	private VoiceCordingAdapter topVoiceCordingAdapter, bottomVoiceCordingAdapter;
	private ActivityVoicecordingBinding binding;
	private Dialog dialog;
	private Context context;
	/**
	 * Request code sent with the microphone permission request.
	 */
	private final int MY_PERMISSIONS_RECORD_AUDIO = 1;


	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_voicecording);
		context = this;
		initTopRecyclerView();
		initBottomRecyclerView();
		setView();
		setData();

		// The request is made only when the permission is missing and no rationale is due; when a
		// rationale should be shown, nothing is asked here.
		if (ContextCompat.checkSelfPermission(this,
				Manifest.permission.RECORD_AUDIO)

				!= PackageManager.PERMISSION_GRANTED) { // 퍼미션이 승인이 안되면.. 디폴트값이 -1
			if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
					Manifest.permission.RECORD_AUDIO)) {

				ActivityCompat.requestPermissions(this,
						new String[]{Manifest.permission.RECORD_AUDIO},
						MY_PERMISSIONS_RECORD_AUDIO);
			}


		}
		BluetoothHelper.sendDemoMod(0);


	}

	public void setData() {

		//음성인식
		ArrayList<ItemCardCoding> itemCardCodingArrayList = new ArrayList<>();
		// The palette holds one card per card constant.
		for (int i = NewRunnable.CARD_START; i <= NewRunnable.CARD_PARA_DO_HH; i++) {
			// With codes 0x00 through 0x25 this gives 38 palette cards in code order.
			itemCardCodingArrayList.add(new ItemCardCoding(i));
		}

		topVoiceCordingAdapter.setCardCodings(itemCardCodingArrayList);
		topVoiceCordingAdapter.notifyDataSetChanged();

		//하단 비어있는 리스트 만들기
		initBottomAdapterList();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The icon is drawn from the stored state first, then kept current by the callback.
		setBluetoothIcon(BluetoothManager.Instance().bluetoothState);

		BluetoothManager.Instance().setiBluetoothStates(connet -> {
			setBluetoothIcon(connet);
		});
	}


	public void setBluetoothIcon(Boolean connet) {
		if (connet) {
			binding.btBluetooth.setImageResource(R.drawable.icon_top_bluetooth_connect);
		} else {
			binding.btBluetooth.setImageResource(R.drawable.icon_top_bluetooth);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing isPlay makes a running worker leave its loop at its next check, after its
		// current sleep.
		isPlay = false;
		topVoiceCordingAdapter.destroy();
		bottomVoiceCordingAdapter.destroy();
		binding.llayoutRoot.setBackground(null);
		System.gc();
	}

	@Override
	public void setEmptyListTop(boolean flag) {


	}

	@Override
	public void setEmptyListBottom(boolean flag) {

	}

	private void initTopRecyclerView() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
		binding.recyclerViewTop.setLayoutManager(layoutManager);
		topVoiceCordingAdapter = new VoiceCordingAdapter(this, this);
		topVoiceCordingAdapter.type = VoiceCordingAdapter.TYPE_TOP;
		binding.recyclerViewTop.setAdapter(topVoiceCordingAdapter);
	}

	private void initBottomRecyclerView() {

		LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
		binding.recyclerViewBottom.setLayoutManager(layoutManager);

		bottomVoiceCordingAdapter = new VoiceCordingAdapter(this, this);
		bottomVoiceCordingAdapter.type = VoiceCordingAdapter.TYPE_BOTTON;
		// Only the bottom list gets isDrag set; the palette adapter leaves it at its default.
		bottomVoiceCordingAdapter.isDrag = true;
		binding.recyclerViewBottom.setAdapter(bottomVoiceCordingAdapter);
	}

	boolean isPlay = false;
	boolean isStartCard = false;
	// The running worker. A worker left from an earlier run stops once a newer one replaces it.
	volatile Thread playThread;

	public void playCardCording() {
		// A second tap only clears isPlay. The worker stops at its next loop check, after the
		// current card's sleep. Play tapped during that sleep starts a new worker, and the old one
		// then ends without sending.
		if (isPlay == false) {
			if (BluetoothManager.Instance().isConnected()) {
				isPlay = true; // 실행인지 정지인지 판단
				// isStartCard is cleared so the new run sends nothing until it reaches a START
				// card.
				isStartCard = false;
				NewRunnable newRunnable = new NewRunnable();
				playThread = new Thread(newRunnable);
				playThread.start();
			} else {
				Toast.makeText(this, "블루투스 연결이 필요합니다.", Toast.LENGTH_SHORT).show();
			}

		} else {
			isPlay = false;
		}
	}

	/**
	 * One playback run. Each play creates a new instance, so loop state such as count_for and
	 * pos_for_start starts fresh every time.
	 */
	class NewRunnable implements Runnable {

		ArrayList<ItemCardCoding> playList = new ArrayList<>();
		/**
		 * Pause in milliseconds after each default command, and the unit that parameter-scaled
		 * motion waits multiply.
		 */
		int baseSleep = 1000 * 1;
		/**
		 * pos is the card being run; pos_pre is the last command card (codes 0x00-0x0B), which
		 * parameter cards apply to; pos_for_start is the latest FOR_START.
		 */
		int pos = 0;//포지션
		int pos_replay = 0;
		int pos_pre = 0;// 이전 포지션
		int pos_for_start = 0;// for 시작 포지션 저장용

		/**
		 * -1 means no repeat count is active; otherwise it holds the jumps still to make.
		 */
		int count_for = -1;// for 횟수저장용

		/**
		 * Distance unit for forward and reverse, read from the manager when the run starts.
		 */
		int dispm = 0;
		/**
		 * False while the current slot is empty.
		 */
		boolean isIndexCheck = false;
		boolean isPara = false;

		/**
		 * Codes 0x00-0x0B are command cards, 0x0C-0x16 number cards PARA_0 to PARA_10, and
		 * 0x17-0x25 note cards; run and paraData dispatch on these ranges, so they must stay
		 * contiguous in this order.
		 */
		public static final int CARD_START = 0x0000;
		public static final int CARD_FORWARD = 0x0001;
		public static final int CARD_REVERSE = 0x0002;
		public static final int CARD_LEFT = 0x0003;
		public static final int CARD_RIGHT = 0x0004;
		public static final int CARD_LIGHT = 0x0005;
		public static final int CARD_SOUND = 0x0006;
		public static final int CARD_PLAYING = 0x0007;
		public static final int CARD_FOR_START = 0x0008;
		public static final int CARD_FOR_END = 0x0009;
		public static final int CARD_WAIT = 0x000A;
		public static final int CARD_END = 0x000B;
		public static final int CARD_PARA_0 = 0x000C;
		public static final int CARD_PARA_1_RED = 0x000D;
		public static final int CARD_PARA_2_BLUE = 0x000E;
		public static final int CARD_PARA_3_GREEN = 0x000F;
		public static final int CARD_PARA_4_YELLOW = 0x0010;
		public static final int CARD_PARA_5_PURPLE = 0x0011;
		public static final int CARD_PARA_6_WHITE = 0x0012;
		public static final int CARD_PARA_7_OFF = 0x0013;
		public static final int CARD_PARA_8 = 0x0014;
		public static final int CARD_PARA_9 = 0x0015;

		public static final int CARD_PARA_10 = 0x0016;
		public static final int CARD_PARA_DO = 0x0017;
		public static final int CARD_PARA_RE = 0x0018;
		public static final int CARD_PARA_MI = 0x0019;
		public static final int CARD_PARA_FA = 0x001A;

		public static final int CARD_PARA_SO = 0x001B;
		public static final int CARD_PARA_LA = 0x001C;
		public static final int CARD_PARA_SI = 0x001D;
		public static final int CARD_PARA_DO_H = 0x001E;
		public static final int CARD_PARA_RE_H = 0x001F;

		public static final int CARD_PARA_MI_H = 0x0020;
		public static final int CARD_PARA_FA_H = 0x0021;
		public static final int CARD_PARA_SO_H = 0x0022;
		public static final int CARD_PARA_LA_H = 0x0023;
		public static final int CARD_PARA_SI_H = 0x0024;

		public static final int CARD_PARA_DO_HH = 0x0025;


		@Override
		public void run() {
			//처음 실행했을때
			//playList 새 리스트로 만들기
			playList = new ArrayList<>();
			// Copying the indices into new items means deleting or editing the bottom list does
			// not change a run in progress.
			for (int i = 0; i < bottomVoiceCordingAdapter.getCardCodings().size(); i++) {
				ItemCardCoding item = bottomVoiceCordingAdapter.getCardCodings().get(i);
				playList.add(new ItemCardCoding(item.getIndex()));
			}


			baseSleep = 1000 * 1;
			pos = 0;
			pos_replay = 0;
			pos_pre = 0;
			// Read once, so a change during playback only takes effect on the next play.
			dispm = BluetoothManager.Instance().dispm;

			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// While running, the play button shows its stop label.
					binding.btPlay.setText("정지");
				}
			});


			while (isPlay && playThread == Thread.currentThread()) {
				// Running past the last card ends playback the same way an END card does.
				if (pos >= playList.size()) {
					isPlay = false;
					break;
				}
				final int index = playList.get(pos).getIndex();


				//START 카드부터 실행
				if (index == CARD_START) {
					// Cards before START are skipped; START switches sending on for the rest of
					// the run.
					isStartCard = true;
				}

				// end 카드
				if (index == CARD_END) {
					// END clears isStartCard, so this pass sends nothing and only advances pos;
					// the loop then exits because isPlay is false.
					isStartCard = false;
					isPlay = false;
					Log.d("TEESTKIM", "END 카드로 인해 종료");
				}

				// -1 marks an empty slot, which is skipped wherever it sits without ending the
				// run.
				if (index == -1) {
					isIndexCheck = false;
				} else {
					isIndexCheck = true;
				}


				if ((isStartCard & isIndexCheck)) {

					//현재 카드 위치로 스크롤 후 선택 표시
					final int position = pos;
					// The highlight is posted to the UI thread; the worker does not wait for it.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							binding.recyclerViewBottom.smoothScrollToPosition(position);
							bottomVoiceCordingAdapter.selectedIndex = position;
							bottomVoiceCordingAdapter.notifyDataSetChanged();
						}
					});

					// 블루투스 패킷 전송루틴
					//0~11 카드#0~#11 #12~
					if (CARD_START <= index && CARD_END >= index) {

						if (index == CARD_LIGHT || index == CARD_SOUND || index == CARD_PLAYING ||
								index == CARD_WAIT) {

							// A command followed by a matching parameter card sends nothing
							// itself, because the parameter card sends the scaled version. For
							// example, LIGHT followed by PARA_0 still sends its default: 0x0C lies
							// below PARA_1_RED, and paraData then returns on count -1.
							if (pos + 1 < playList.size()) {

								int pos_next_item = playList.get(pos + 1).getIndex();
								// PLAYING defers only to note cards; LIGHT, SOUND and WAIT defer
								// only to number cards PARA_1_RED to PARA_10.
								if (index == CARD_PLAYING) {
									if (CARD_PARA_DO > pos_next_item || CARD_PARA_DO_HH < pos_next_item) {
										sendPlayData(index);
									}
								} else {
									if (CARD_PARA_1_RED > pos_next_item || CARD_PARA_10 < pos_next_item) {
										sendPlayData(index);
									}
								}

							} else {
								// The last card in the list always sends its default.
								sendPlayData(index);
							}


						} else if (index >= CARD_FORWARD && index <= CARD_RIGHT) {

							if (pos + 1 < playList.size()) {
								int pos_next_item = playList.get(pos + 1).getIndex();
								// The empty branch leaves the motion to the following number card.
								if (CARD_PARA_1_RED <= pos_next_item && CARD_PARA_10 >= pos_next_item) {

								} else {
									sendPlayData(index);
								}
							} else {
								sendPlayData(index);
							}


						} else if (index == CARD_FOR_START || index == CARD_FOR_END) {

							if (index == CARD_FOR_START) {
								// Jump target for FOR_END; paraData sets pos here, and the pos++
								// at the end of the loop resumes at the card after FOR_START.
								pos_for_start = pos;
							}
						} else {
							// START reaches this branch, which only logs and pauses; END never
							// does, since isStartCard is already false.
							sendPlayData(index);
						}


						// Several parameter cards in a row all read the card at pos_pre, so each
						// applies to the same command.
						pos_pre = pos;
					} else {

						paraData(index);
					}
				}

				if (pos >= playList.size()) {
					isPlay = false;
				}

				pos++;
			}

			// A newer run that has taken over keeps the flags and the stop text.
			if (playThread != Thread.currentThread()) {
				return;
			}
			isPlay = false;
			isStartCard = false;

			Log.d("TESTKIM", "종료");
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					binding.btPlay.setText("");
					bottomVoiceCordingAdapter.selectedIndex = -1;
					bottomVoiceCordingAdapter.notifyDataSetChanged();
				}
			});
		}

		//파라미터 카드 처리
		public void paraData(int index) {
			int index_pre = playList.get(pos_pre).getIndex();
			if (CARD_PARA_0 <= index && CARD_PARA_10 >= index) {
				//여기서 파라미터 데이터 처리
				int count = index - CARD_PARA_1_RED;
				Log.d("TESTKIM", "count:" + count);
				//0~9까지의 값
				if (CARD_FORWARD <= index_pre && CARD_RIGHT >= index_pre) {   // 1:전진 , 2:후진 , 3:좌회전, 4:우회전
					if (count < 0) {
						return;
					}
					//count 기본값 1 + 1
					count++;
					Log.d("TESTKIM", "dispm * count:" + (dispm * count) + "count :" + count);
					switch (index_pre) {
						case CARD_FORWARD:
							BluetoothHelper.sendMotion(0, dispm * count);
							Log.d("TESTKIM", "CARD_FORWARD");
							break;
						case CARD_REVERSE:
							BluetoothHelper.sendMotion(1, dispm * count);
							Log.d("TESTKIM", "CARD_REVERSE");
							break;
						case CARD_LEFT:
							BluetoothHelper.sendMotion(2, 90 * count);
							Log.d("TESTKIM", "CARD_LEFT");
							break;
						case CARD_RIGHT:
							BluetoothHelper.sendMotion(3, 90 * count);
							Log.d("TESTKIM", "CARD_RIGHT");
							break;
					}

					try {
						Thread.sleep(baseSleep * count);
					} catch (Exception e) {
						e.printStackTrace();
					}


				} else if (CARD_WAIT == index_pre) {
					//기본값 1 + 값
					if (count < 0) {
						return;
					}
					// WAIT followed by PARA_4_YELLOW: count 3 becomes 4, a 4000 ms pause.
					count++;
					try {
						Thread.sleep(1000 * count);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} else if (CARD_SOUND == index_pre) {
					if (count < 0) {
						return;
					}
					// SOUND gets no increment, so PARA_1_RED sends 0, the same value as the SOUND
					// default.
					BluetoothHelper.sendSound(count);
					Log.d("TESTKIM", "SOUND:" + count);
					try {
						Thread.sleep(baseSleep);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} else if (CARD_LIGHT == index_pre) {
					//기본값 1 + 값
					if (count < 0) {
						return;
					}
					// LIGHT with PARA_1_RED sends 1, matching the default; PARA_10 sends 10.
					count++;
					BluetoothHelper.sendEyeLed(count);
					Log.d("TESTKIM", "LIGHT:" + count);
					try {
						Thread.sleep(baseSleep);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} else if (CARD_FOR_END == index_pre) {
					//for에 파라미터를 넣는 경우 해당 횟수만 실행하도록 한다.
					//0 카드를 넣었을 경우 9999회 반복한다
					if (count_for == -1) {//아직 초기화가 안된 상태라면

						// PARA_0 leaves count at -1, which becomes 9999 repeats.
						if (count == -1) {
							count = 9999;
						}
						//초기화
						count_for = count;
						Log.d("TESTKIM", "count_for:" + count_for);
						// Card N leaves count at N-1 here, so the loop body runs N times in total.
						// For example, PARA_3_GREEN sets count_for to 2, jumps back twice, and
						// resets it to -1 on the third pass. PARA_1_RED resets it at once, and PARA_0
						// gives 9999 jumps.
						if (count_for > 0) {
							pos = pos_for_start;
							count_for--;//값 1 감소시후 다시 넣음
						} else {
							count_for = -1;
						}

					} else {//초기화 진행중이라면
						//1이상일때 돌림
						if (count_for > 0) {
							pos = pos_for_start;
							count_for--;//값 1 감소시후 다시 넣음
						} else if (count_for == 0) {//마지막 값이라면 -1되고 종료
							count_for = -1;
						}
					}
				}
			} else if (CARD_PARA_DO <= index && CARD_PARA_DO_HH >= index) {
				if (CARD_PLAYING == index_pre) {
					// DO (0x17) sends 22, the same value as the PLAYING default; DO_HH (0x25)
					// sends 36. Notes after any other command send nothing.
					BluetoothHelper.sendSound(index - 1);
					Log.d("TESTKIM", "PLAYING:" + index);
					try {
						Thread.sleep(baseSleep);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}
		}

		// 0~11번 카드 전송
		public void sendPlayData(int index) {
			// Every call pauses baseSleep afterwards, including cards that only log.
			switch (index) {
				case CARD_START:
					Log.d("TESTKIM", "CARD_START");
					break;
				case CARD_FORWARD:
					BluetoothHelper.sendMotion(0, dispm);
					Log.d("TESTKIM", "CARD_FORWARD");
					break;
				case CARD_REVERSE:
					BluetoothHelper.sendMotion(1, dispm);
					Log.d("TESTKIM", "CARD_REVERSE");
					break;
				case CARD_LEFT:
					BluetoothHelper.sendMotion(2, 90);
					Log.d("TESTKIM", "CARD_LEFT");
					break;
				case CARD_RIGHT:
					BluetoothHelper.sendMotion(3, 90);
					Log.d("TESTKIM", "CARD_RIGHT");
					break;
				case CARD_LIGHT:
					BluetoothHelper.sendEyeLed(1);
					Log.d("TESTKIM", "CARD_LIGHT1 기본값 전송");
					break;

				case CARD_SOUND:
					BluetoothHelper.sendSound(0);
					Log.d("TESTKIM", "CARD_SOUND1 기본값 전송");
					break;
				case CARD_PLAYING:
					BluetoothHelper.sendSound(22);
					Log.d("TESTKIM", "CARD_PLAYING1 기본값 전송");
					break;

				case CARD_FOR_START:
					Log.d("TESTKIM", "CARD_FOR_START");
					break;
				case CARD_FOR_END:
					Log.d("TESTKIM", "CARD_FOR_END");
					break;
				case CARD_WAIT:
					Log.d("TESTKIM", "CARD_WAIT");
					break;
				case CARD_END:
					Log.d("TESTKIM", "CARD_END");
					break;
			}
			try {
				Thread.sleep(baseSleep);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	private void setView() {

		binding.btBluetooth.setOnClickListener(v -> {
			if (BluetoothManager.Instance().isConnected()) {
				BluetoothManager.Instance().getBleService().disconnect();
			} else {
				dialog = BluetoothDeviceListDialog.show(context, this, (name, address) -> {
					BluetoothManager.Instance().getBleService().connect(address);
					dialog.dismiss();
				});
			}
		});

		binding.btDelete.setOnClickListener(v -> {
			// Resets the program to ten empty slots; a running worker keeps playing its own copy.
			initBottomAdapterList();
		});


		binding.ivHome.setOnClickListener(v -> {
			finish();
		});


		binding.btSetting.setOnClickListener(v -> {
			Intent intent = new Intent(context, TempActivity.class);
			startActivity(intent);
		});

		binding.btPlay.setOnClickListener(v -> {
			playCardCording();
		});

	}


	private void initBottomAdapterList() {
		ArrayList<ItemCardCoding> itemCardCodingArrayList = new ArrayList<>();
		for (int i = 0; i < 10; i++) {
			// -1 marks an empty slot that the player skips.
			itemCardCodingArrayList.add(new ItemCardCoding(-1));
		}
		bottomVoiceCordingAdapter.setCardCodings(itemCardCodingArrayList);
		bottomVoiceCordingAdapter.notifyDataSetChanged();
	}


}
