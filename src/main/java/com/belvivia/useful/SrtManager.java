/*
 * Holds one SubRip subtitle entry (number, start and stop times, text), which is set through the
 * setters and rendered by getLinesSrt as that entry's four lines.
 * getElapsedTimeHoursMinutesSecondsString, which uses no fields, turns milliseconds into
 * "HH:MM:SS,mmm" time text.
 */
package com.belvivia.useful;

import java.util.ArrayList;
import java.util.List;

public class SrtManager 
{
	private int srtNumber = 1;
	private String srtTimeStart;
	private String srtTimeStop;
	private String text;
	
	public String getElapsedTimeHoursMinutesSecondsString(long elapsedTime)
    {
        // The doubled % leaves the patterns "%02d" and "%03d" once this first format has run.
        String format = String.format("%%0%dd", 2);
        String formatMiliseconds = String.format("%%0%dd", 3);
        // E.g. 3723456 ms gives 3723 whole seconds, hence 3 s, 2 min and 1 h, with 456 ms left
        // over, so the result is "01:02:03,456"; hours above 99 print more digits.
        long newElapsedTime=elapsedTime/1000;
        long timeSeconds = newElapsedTime  % 60;
        long timeMinutes = newElapsedTime % 3600 / 60;
        long timeHours = newElapsedTime / 3600;
        long timeMilliseconds = elapsedTime-( timeSeconds*1000)-(timeMinutes*1000*60)-(timeHours*1000*60*60);
        
        String milliseconds = String.format(formatMiliseconds, timeMilliseconds);
        String seconds = String.format(format, timeSeconds);
        String minutes = String.format(format, timeMinutes);
        String hours = String.format(format, timeHours);
        String time = hours + ":" + minutes + ":" + seconds+","+milliseconds;

        return time;
        
    }
	
	public List<String> getLinesSrt()
	{
		List<String> result=new ArrayList<String>();
		result.add(this.getSrtNumber()+"");
		result.add(this.getSrtTimeStart()+" --> "+ this.getSrtTimeStop());
		result.add(this.getText());
		// A line with one space closes the entry; null fields print as "null".
		result.add(" ");
		return result;
		
	}

	
	
	
	public int getSrtNumber() {
		return srtNumber;
	}
	public void setSrtNumber(int srtNumber) {
		this.srtNumber = srtNumber;
	}
	public String getSrtTimeStart() {
		return srtTimeStart;
	}
	public void setSrtTimeStart(String srtTimeStart) {
		this.srtTimeStart = srtTimeStart;
	}
	public String getSrtTimeStop() {
		return srtTimeStop;
	}
	public void setSrtTimeStop(String srtTimeStop) {
		this.srtTimeStop = srtTimeStop;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
}
