/*
 * Writes the app's student records (birthdays, class routine, homework, class tests, semesters,
 * holidays) through the shared SQLiteDatabase handle SplashScreen.student, so that handle must be
 * open before any method here runs. Each update method fills ContentValues keyed by column name
 * and matches rows by a numeric id, returning how many rows changed. Each delete method matches
 * rows the same way and returns nothing. Two static helpers convert between a Bitmap and PNG bytes
 * so images can be stored as blobs.
 */
package student1.scheduler2.manik17;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class SQLController  {

	// Database fields
	 static SQLiteDatabase database;
	
	public SQLController() {
		
	}

	public void open() {
	}

	public void open1() {
	}

	// CREATE BIRTHDAY
	public void insertBirthData(String Relation, String Name, String DateofBirth) {
		// Keys are the Birthday table's column names. The row id that insert returns is not passed
		// on, so callers cannot see whether the row was added.
		ContentValues cv = new ContentValues();
		cv.put("Relation", Relation);
		cv.put("FriendName", Name);
		cv.put("DateOfBirth", DateofBirth);
		SplashScreen.student.insert(SplashScreen.BIRTHDAY, null, cv);
	}

	// UPDATE CLASS ROUTINE
	public int updateData(long DaysID, String Daysname, String SubjectName,
			String teacherName, String startDate, String enDdate,
			String courseNo, String calssRoom, String CalendarID) {

		ContentValues cvUpdate = new ContentValues();
		cvUpdate.put("DaysNAme", Daysname);
		cvUpdate.put("SubjectName", SubjectName);
		cvUpdate.put("TeacherName", teacherName);
		cvUpdate.put("TimeStart", startDate);
		cvUpdate.put("TimeEnd", enDdate);
		cvUpdate.put("CourseNo", courseNo);
		cvUpdate.put("RoomNo", calssRoom);
		cvUpdate.put("CalID", CalendarID);
		// The where clause is built from the long id, so DaysID 7 gives "DaysId = 7" and needs no
		// quoting or bind arguments. The result is the number of rows changed, which is 0 when no
		// row has that id.
		int i = SplashScreen.student.update(SplashScreen.TABLE, cvUpdate,"DaysId = " + DaysID, null);

		return i;

	}
	
	// UPDATE HOMEWORK
		public int updateHomeWorkData(long workID, String Daysname, String SubjectName,String teacherName, String issueDate, String submissionDdate,String courseNo, String submissionTime, String CalendarID) {

			ContentValues cvUpdate = new ContentValues();
			cvUpdate.put("DaysNAme", Daysname);
			cvUpdate.put("SubjectName", SubjectName);
			cvUpdate.put("TeacherName", teacherName);
			cvUpdate.put("IssueDate", issueDate);
			cvUpdate.put("SubmissionDate", submissionDdate);
			cvUpdate.put("CourseNo", courseNo);
			cvUpdate.put("SubTime", submissionTime);
			cvUpdate.put("CalID", CalendarID);
			
			// Rows are matched by HomeworkNo. The returned count is 0 when the id matches nothing.
			int i = SplashScreen.student.update(SplashScreen.HOMEWORK, cvUpdate,
					 "HomeworkNo = "+ workID, null);

			return i;

		}
		
		// UPDATE CLASS TEST
				public int updateTestData(long testID, String Daysname, String SubjectName,
						String teacherName,	String Courseno,String roomno, String TestDate, String TestStartDate,
						String Endtime, String Claendarid) {
					
					ContentValues cvUpdate = new ContentValues();
					cvUpdate.put("DaysNAme", Daysname);
					cvUpdate.put("SubjectName", SubjectName);
					cvUpdate.put("TeacherName", teacherName);
					cvUpdate.put("Courseno", Courseno);
					cvUpdate.put("RoomNo", roomno);
					cvUpdate.put("TestDate", TestDate);
					cvUpdate.put("TestStartTime", TestStartDate);
					cvUpdate.put("TestSEndTime",Endtime);
					cvUpdate.put("CalID", Claendarid);
					
					// Rows are matched by ClasstestNo. Any column left out of cvUpdate keeps its
					// stored value.
					int i = SplashScreen.student.update(SplashScreen.CLASSTEST, cvUpdate, "ClasstestNo = " + testID, null);

					return i;
				}
				
				
	// UPDATE BIRTHDAY
				public int updateBdayData(long BdayID, String Relation, String friendName, String bDate, String lastName, String CalendarID) {
					
					// The bDate argument is stored under LastName and the lastName argument under
					// DateOfBirth, so callers must pass their values in that order.
					ContentValues cvUpdate = new ContentValues();
					cvUpdate.put("Relation", Relation);
					cvUpdate.put("FriendName", friendName);
					cvUpdate.put("LastName", bDate);
					cvUpdate.put("DateOfBirth", lastName);
					cvUpdate.put("CalID", CalendarID);
					
					// Rows are matched by BirthdayID. The returned count is the number of rows
					// changed.
					int i = SplashScreen.student.update(SplashScreen.BIRTHDAY,  cvUpdate, "BirthdayID = " + BdayID, null);

					return i;
				}
	// UPDATE SEMESTER
					public int updateSemesterData(long SemID, String SemNo, String StartDate, String EndDate, String CalendarID) {
							
						ContentValues cvUpdate = new ContentValues();
						cvUpdate.put("SemName", SemNo);
						cvUpdate.put("StartDate", StartDate);
						cvUpdate.put("EndDate", EndDate);
						cvUpdate.put("CalID", CalendarID);	
						
						// Rows are matched by SemesterID. The SemNo argument is written to the
						// SemName column.
						int i = SplashScreen.student.update(SplashScreen.SEMESTER, cvUpdate, "SemesterID = " + SemID, null);

						return i;		
 
					}
	// UPDATE HOLIDAY
	public int updateHolidayData(long HoliID, String SemNo, String StartDate, String EndDate, String CalendarID) {
		
		ContentValues cvUpdate = new ContentValues();
		cvUpdate.put("SemNo", SemNo);
		cvUpdate.put("HoliStartDate", StartDate);
		cvUpdate.put("HoliEndDate", EndDate);
		cvUpdate.put("CalID", CalendarID);	

		// Rows are matched by HolidayID. Only the four columns put in cvUpdate change.
		int i = SplashScreen.student.update(SplashScreen.HOLIDAY, cvUpdate, "HolidayID = " + HoliID, null);

		return i;		
	}

	// DELETE CLASS ROUTINE
	public void deleteData(long daysID) {

		// Deleting an id that matches no row changes nothing and raises no error.
		SplashScreen.student.delete(SplashScreen.TABLE, "DaysId=" + daysID, null);

	}
	
	// DELETE HOMEWORK
	public void deleteHomeWorkData(long WORKdaysID) {

		SplashScreen.student.delete(SplashScreen.HOMEWORK, "HomeworkNo=" + WORKdaysID, null);

	}
	
	// DELETE CLASS TEST
	public void deleteTestData(long testid) {

		 SplashScreen.student.delete(SplashScreen.CLASSTEST, "ClasstestNo=" + testid, null);

	}

	// DELETE BIRTHDAY
		public void deleteBdaytData(long BdayID) {

			SplashScreen.student.delete(SplashScreen.BIRTHDAY, "BirthdayID=" + BdayID, null);

		}
		
	// DELETE SEMESTER ROUTINE
		public void deleteSemmesterData(long SemID) {

			SplashScreen.student.delete(SplashScreen.SEMESTER, "SemesterID=" + SemID, null);

		}

	// DELETE HOLIDAY ROUTINE
		public void deleteHoliData(long holiID) {

			SplashScreen.student.delete(SplashScreen.HOLIDAY, "HolidayID=" + holiID, null);

		}		
		
	// convert from bitmap to byte array
	public static byte[] getBitmapAsByteArray(Bitmap bitmap) {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument 0 is ignored. The whole bitmap is encoded at
		// full fidelity into the in-memory stream.
		bitmap.compress(Bitmap.CompressFormat.PNG, 0, outputStream);

		return outputStream.toByteArray();
	}

	// convert from byte array to bitmap
	public static Bitmap getPhoto(byte[] image) {
		// Decodes the whole array from offset 0. The result is null when the bytes are not a
		// decodable image, and a null array throws on image.length.
		return BitmapFactory.decodeByteArray(image, 0, image.length);
	}

}
