/*
 * Modal dialog shown for a best score: it reads a player name and stores it with the score and
 * level through the Database. It then closes that database, dismisses itself and tells the caller
 * through IClose. Since it cannot be cancelled, only the save button leaves it.
 */
package brick.block.classic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import brick.block.classic.R;
import brick.block.classic.database.Database;
import brick.block.classic.obj.Score;

import com.baselib.myinterface.IClose;

public class DialogSaveName extends Dialog{
	
	public DialogSaveName(Context context, final Database mDatabase, 
										final int mScore,final int mlevelGame, 
															final IClose mClose) {
		super(context);
		setCancelable(false);
		setTitle("BEST SCORE");
		setContentView(R.layout.save_coin);
		
		final EditText edt_name = findViewById(R.id.edt_name);
		Button save = findViewById(R.id.btn_save);
		save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String name = edt_name.getText().toString();
				// An empty field stores the name "Player".
				if(name.length()==0){
					name = "Player";
				}
				mDatabase.addHighScore(new Score(name, mScore, mlevelGame));
				mDatabase.closeDatabase();		
				dismiss();
				mClose.onClose();
			}
		});

	}
}
